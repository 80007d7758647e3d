/*
 * Mutable implementation of Indexs that adds persistence on top of plain getter and setter state.
 * Its only behaviour beyond field access is saveOrUpdate and delete. Both hand the object to an
 * IndexsRepository held in a transient field. That repository has to be supplied through
 * setIndexsRepository before either call, since nothing here creates it. The association fields
 * point to other records without loading them.
 */
package com.mirario.eams.index.domain.model;

import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

public class IndexsModel extends RootModel implements Indexs {

    /**
     * Fields are protected, so subclasses and classes in this package can read and write them
     * without the accessors.
     */
    protected String name;
    protected AccountAssoc accountAssoc;
    protected IndexSystemAssoc indexSystemAssoc;
    protected LocalDate updateDate;
    protected LocalDate createDate;
    protected Integer orderNo;
    protected String formulaStr;
    protected String formulaRes;
    protected String formulaMeaning;
    /**
     * Wrapper Booleans start as null, not false, until set.
     */
    protected Boolean undergraduateCore;
    protected Boolean postgraduateCore;
    protected String orderBy;
    protected String ext1;
    protected String ext2;
    protected String numbers;
    protected String deriveIndex;
    protected String deriveFormula;
    protected String deriveFormulaMean;


    /**
     * Starts as an empty ArrayList, so getIndexsAssocs returns a list callers can add to before
     * anything is set; setIndexsAssocs can still replace it with null.
     */
    protected List<IndexsAssoc> indexsAssocs = new ArrayList<>();
    protected IndexsAssoc parentIndexsAssoc;
    /**
     * Transient, so Java serialization skips it and a deserialized model has a null repository
     * until the setter is called again.
     */
    protected transient IndexsRepository indexsRepository;

    /**
     * Passes this model to the repository's insertOrUpdate; with no repository injected this
     * throws NullPointerException.
     */
    public void saveOrUpdate() {
        indexsRepository.insertOrUpdate(this);
    }

    /**
     * assertPersisted, inherited from RootModel, runs first, so the repository's delete is reached
     * only if that check returns normally.
     */
    public void delete() {
        this.assertPersisted();
        indexsRepository.delete(this);
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public AccountAssoc getAccountAssoc() {
        return accountAssoc;
    }

    @Override
    public void setAccountAssoc(AccountAssoc accountAssoc) {
        this.accountAssoc = accountAssoc;
    }

    @Override
    public IndexSystemAssoc getIndexSystemAssoc() {
        return indexSystemAssoc;
    }

    @Override
    public void setIndexSystemAssoc(IndexSystemAssoc indexSystemAssoc) {
        this.indexSystemAssoc = indexSystemAssoc;
    }

    @Override
    public LocalDate getUpdateDate() {
        return updateDate;
    }

    @Override
    public void setUpdateDate(LocalDate updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public LocalDate getCreateDate() {
        return createDate;
    }

    @Override
    public void setCreateDate(LocalDate createDate) {
        this.createDate = createDate;
    }

    @Override
    public Integer getOrderNo() {
        return orderNo;
    }

    @Override
    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    public String getFormulaStr() {
        return formulaStr;
    }

    @Override
    public void setFormulaStr(String formulaStr) {
        this.formulaStr = formulaStr;
    }

    @Override
    public String getFormulaMeaning() {
        return formulaMeaning;
    }

    @Override
    public void setFormulaMeaning(String formulaMeaning) {
        this.formulaMeaning = formulaMeaning;
    }

    @Override
    public String getFormulaRes() {
        return formulaRes;
    }

    @Override
    public void setFormulaRes(String formulaRes) {
        this.formulaRes = formulaRes;
    }

    @Override
    public Boolean getUndergraduateCore() {
        return undergraduateCore;
    }

    @Override
    public void setUndergraduateCore(Boolean undergraduateCore) {
        this.undergraduateCore = undergraduateCore;
    }

    @Override
    public Boolean getPostgraduateCore() {
        return postgraduateCore;
    }

    @Override
    public void setPostgraduateCore(Boolean postgraduateCore) {
        this.postgraduateCore = postgraduateCore;
    }

    @Override
    public String getOrderBy() {
        return orderBy;
    }

    @Override
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes the caller makes to
     * that list show up here.
     */
    @Override
    public void setIndexsAssocs(List<IndexsAssoc> indexsAssocs) {
        this.indexsAssocs = indexsAssocs;
    }

    /**
     * Returns the internal list, so adding or removing entries through it changes this model
     * directly.
     */
    @Override
    public List<IndexsAssoc> getIndexsAssocs() {
        return indexsAssocs;
    }

    @Override
    public IndexsAssoc getParentIndexsAssoc() {
        return parentIndexsAssoc;
    }

    @Override
    public void setParentIndexsAssoc(IndexsAssoc parentIndexsAssoc) {
        this.parentIndexsAssoc = parentIndexsAssoc;
    }

    /**
     * Not part of Indexs, so callers holding only the interface type cannot inject the repository.
     */
    public void setIndexsRepository(IndexsRepository indexsRepository) {
        this.indexsRepository = indexsRepository;
    }

    @Override
    public String getExt1() {
        return ext1;
    }

    @Override
    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    @Override
    public String getExt2() {
        return ext2;
    }

    @Override
    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    /**
     * numbers, like the derive fields below, is held as a String with no format checking in this
     * class.
     */
    @Override
    public String getNumbers() {
        return numbers;
    }

    @Override
    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    @Override
    public String getDeriveIndex() {
        return deriveIndex;
    }

    @Override
    public void setDeriveIndex(String deriveIndex) {
        this.deriveIndex = deriveIndex;
    }

    @Override
    public String getDeriveFormula() {
        return deriveFormula;
    }

    @Override
    public void setDeriveFormula(String deriveFormula) {
        this.deriveFormula = deriveFormula;
    }

    @Override
    public String getDeriveFormulaMean() {
        return deriveFormulaMean;
    }

    @Override
    public void setDeriveFormulaMean(String deriveFormulaMean) {
        this.deriveFormulaMean = deriveFormulaMean;
    }

}
