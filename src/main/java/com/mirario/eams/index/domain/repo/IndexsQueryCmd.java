/*
 * Carries optional filter criteria for searching Indexs records, on top of whatever QueryCommand
 * supplies. Every criterion is a nullable field with a plain getter and setter and no validation,
 * so any combination may be set and none depends on another. Several criteria come in groups
 * sharing a base name, such as orderNo with orderNoGte and orderNoLte, or formulaStr with
 * formulaStrLike. Each is a separate field set on its own, and how each is applied is decided by
 * the query that reads this object.
 */
package com.mirario.eams.index.domain.repo;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import org.joda.time.LocalDate;
import org.springframework.format.annotation.DateTimeFormat;

public class IndexsQueryCmd extends QueryCommand {

    /**
     * name and nameLike are independent fields; setting one leaves the other untouched.
     */
    protected String  name;
    protected String nameLike;
    /**
     * accountNameLike holds text while accountAssoc holds an AccountAssoc, so the two give the
     * account criterion in different forms.
     */
    protected String accountNameLike;
    protected AccountAssoc accountAssoc;
    protected IndexSystemAssoc indexSystemAssoc;
    /**
     * Only collectionTime carries a date pattern. When Spring binds it from a request string, the
     * text must be a four-digit year, two-digit month and two-digit day joined by dashes. The
     * other LocalDate fields here have no pattern and rely on whatever default conversion is
     * configured.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    protected LocalDate collectionTime;
    /**
     * updateDate, createDate and orderNo each sit beside Gte and Lte fields of the same type; all
     * are null until set, and nothing here compares the paired values.
     */
    protected LocalDate updateDate;
    protected LocalDate updateDateGte;
    protected LocalDate updateDateLte;
    protected LocalDate createDate;
    protected LocalDate createDateGte;
    protected LocalDate createDateLte;
    protected Integer orderNo;
    protected Integer orderNoGte;
    protected Integer orderNoLte;
    protected String formulaStr;
    protected String formulaStrLike;
    /**
     * Boolean wrappers, so null stays distinct from false and an unset flag can be told apart from
     * a false one.
     */
    protected Boolean undergraduateCore;
    protected Boolean postgraduateCore;
    /**
     * numbers is a single String here, held the same way as in Indexs.
     */
    protected String numbers;
    protected String orderBy;
    protected String orderByLike;
    /**
     * indexids is one String rather than a collection of ids.
     */
    protected String indexids;
    protected String indexidsLike;
    /**
     * Spelled parentIndexAssoc, whereas IndexsModel uses parentIndexsAssoc, so anything copying or
     * comparing the two by property name must use each spelling as it stands.
     */
    protected IndexsAssoc parentIndexAssoc;
    /**
     * noIndexSystemAssoc is a second IndexSystemAssoc kept apart from indexSystemAssoc, so both
     * can be set at once with different values.
     */
    protected IndexSystemAssoc noIndexSystemAssoc;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLike() {
        return nameLike;
    }

    public void setNameLike(String nameLike) {
        this.nameLike = nameLike;
    }

    public AccountAssoc getAccountAssoc() {
        return accountAssoc;
    }

    public void setAccountAssoc(AccountAssoc accountAssoc) {
        this.accountAssoc = accountAssoc;
    }

    public IndexSystemAssoc getIndexSystemAssoc() {
        return indexSystemAssoc;
    }

    public void setIndexSystemAssoc(IndexSystemAssoc indexSystemAssoc) {
        this.indexSystemAssoc = indexSystemAssoc;
    }

    public LocalDate getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(LocalDate updateDate) {
        this.updateDate = updateDate;
    }

    public LocalDate getCreateDate() {
        return createDate;
    }

    public void setCreateDate(LocalDate createDate) {
        this.createDate = createDate;
    }

    public Integer getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(Integer orderNo) {
        this.orderNo = orderNo;
    }
    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public Integer getOrderNoGte() {
        return orderNoGte;
    }

    public void setOrderNoGte(Integer orderNoGte) {
        this.orderNoGte = orderNoGte;
    }

    public Integer getOrderNoLte() {
        return orderNoLte;
    }

    public void setOrderNoLte(Integer orderNoLte) {
        this.orderNoLte = orderNoLte;
    }

    public String getFormulaStr() {
        return formulaStr;
    }

    public void setFormulaStr(String formulaStr) {
        this.formulaStr = formulaStr;
    }

    public String getFormulaStrLike() {
        return formulaStrLike;
    }

    public void setFormulaStrLike(String formulaStrLike) {
        this.formulaStrLike = formulaStrLike;
    }

    public LocalDate getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(LocalDate collectionTime) {
        this.collectionTime = collectionTime;
    }

    public Boolean getUndergraduateCore() {
        return undergraduateCore;
    }

    public void setUndergraduateCore(Boolean undergraduateCore) {
        this.undergraduateCore = undergraduateCore;
    }

    public Boolean getPostgraduateCore() {
        return postgraduateCore;
    }

    public void setPostgraduateCore(Boolean postgraduateCore) {
        this.postgraduateCore = postgraduateCore;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getOrderByLike() {
        return orderByLike;
    }

    public void setOrderByLike(String orderByLike) {
        this.orderByLike = orderByLike;
    }

    public String getAccountNameLike() {
        return accountNameLike;
    }

    public void setAccountNameLike(String accountNameLike) {
        this.accountNameLike = accountNameLike;
    }

    public String getIndexids() {
        return indexids;
    }

    public void setIndexids(String indexids) {
        this.indexids = indexids;
    }

    public String getIndexidsLike() {
        return indexidsLike;
    }

    public void setIndexidsLike(String indexidsLike) {
        this.indexidsLike = indexidsLike;
    }

    public IndexsAssoc getParentIndexAssoc() {
        return parentIndexAssoc;
    }

    public void setParentIndexAssoc(IndexsAssoc parentIndexAssoc) {
        this.parentIndexAssoc = parentIndexAssoc;
    }

    public LocalDate getUpdateDateGte() {
        return updateDateGte;
    }

    public void setUpdateDateGte(LocalDate updateDateGte) {
        this.updateDateGte = updateDateGte;
    }

    public LocalDate getUpdateDateLte() {
        return updateDateLte;
    }

    public void setUpdateDateLte(LocalDate updateDateLte) {
        this.updateDateLte = updateDateLte;
    }

    public LocalDate getCreateDateGte() {
        return createDateGte;
    }

    public void setCreateDateGte(LocalDate createDateGte) {
        this.createDateGte = createDateGte;
    }

    public LocalDate getCreateDateLte() {
        return createDateLte;
    }

    public void setCreateDateLte(LocalDate createDateLte) {
        this.createDateLte = createDateLte;
    }

    public IndexSystemAssoc getNoIndexSystemAssoc() {
        return noIndexSystemAssoc;
    }

    public void setNoIndexSystemAssoc(IndexSystemAssoc noIndexSystemAssoc) {
        this.noIndexSystemAssoc = noIndexSystemAssoc;
    }
}
