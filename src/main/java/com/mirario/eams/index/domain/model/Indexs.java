/*
 * Contract for an index record stored as a persistable root entity. It covers a name, an owning
 * account, an index system link, dates, ordering, formula text, core flags and free extension
 * strings. It also links to other index records through IndexsAssoc references. IndexsModel
 * implements it with plain fields, and IndexsRepository and IndexsMapper hand records around as
 * this interface type.
 */
package com.mirario.eams.index.domain.model;

import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.List;

import org.joda.time.LocalDate;

public interface Indexs extends PersistableEntity, RootEntity<Indexs> {

    public String getName();

    public void setName(String name);

    public AccountAssoc getAccountAssoc();

    public void setAccountAssoc(AccountAssoc accountAssoc);

    public IndexSystemAssoc getIndexSystemAssoc();

    public void setIndexSystemAssoc(IndexSystemAssoc indexSystemAssoc);

    /**
     * Joda-Time LocalDate values hold a calendar date only, with no time of day or zone.
     */
    public LocalDate getUpdateDate();

    public void setUpdateDate(LocalDate updateDate);

    public LocalDate getCreateDate();

    public void setCreateDate(LocalDate createDate);

    public Integer getOrderNo();

    public void setOrderNo(Integer orderNo);

    /**
     * The formula, its meaning and its result are plain strings; nothing in this interface parses
     * or evaluates them.
     */
    public String getFormulaStr();

    public void setFormulaStr(String formulaStr);

    public String getFormulaMeaning();

    public void setFormulaMeaning(String formulaMeaning);

    public String getFormulaRes();

    public void setFormulaRes(String formulaRes);

    /**
     * Boolean objects rather than primitives, so a value may be null as well as true or false.
     */
    public Boolean getUndergraduateCore();

    public void setUndergraduateCore(Boolean undergraduateCore);

    public Boolean getPostgraduateCore();

    public void setPostgraduateCore(Boolean postgraduateCore);

    public String getOrderBy();

    public void setOrderBy(String orderBy);

    /**
     * Links to other records are IndexsAssoc references, both this list and the single parent,
     * rather than loaded Indexs objects.
     */
    public List<IndexsAssoc> getIndexsAssocs();

    public void setIndexsAssocs(List<IndexsAssoc> indexsAssocs);

    public IndexsAssoc getParentIndexsAssoc();

    public void setParentIndexsAssoc(IndexsAssoc parentIndexsAssoc);

    public String getExt1();

    public void setExt1(String ext1);

    public String getExt2();

    public void setExt2(String ext2);
    //目标值
    public String getNumbers();

    public void setNumbers(String numbers);
    //派生指标
    public String getDeriveIndex();

    public void setDeriveIndex(String deriveIndex);
    //派生公式
    public String getDeriveFormula();

    public void setDeriveFormula(String deriveFormula);

    public String getDeriveFormulaMean();

    public void setDeriveFormulaMean(String deriveFormulaMean);
}
