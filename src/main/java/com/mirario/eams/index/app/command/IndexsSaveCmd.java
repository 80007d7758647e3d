/*
 * Carries the fields entered when an index is saved: name, account and index system references,
 * create and update dates, order number, formula string and meaning, two core-index flags,
 * derivation fields and a parent index reference. It holds no logic. Each getter and setter reads
 * or replaces its field directly, and the fields are protected so subclasses can use them without
 * the accessors.
 */
package com.mirario.eams.index.app.command;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * 指标编辑 Save Command
 *
 */
public class IndexsSaveCmd {

    // ---构造字段
    
    protected String name;
    
    /**
     * References the account by association rather than holding an Account object.
     */
    protected AccountAssoc accountAssoc;
    
    protected IndexSystemAssoc indexSystemAssoc;
    
    /**
     * Joda-Time LocalDate, so only a calendar date is kept, with no time of day or time zone.
     */
    protected LocalDate updateDate;
    
    protected LocalDate createDate;
    
    /**
     * An Integer object, so an unset order number is null rather than zero.
     */
    protected Integer orderNo;
    
    /**
     * In the export code, the view-model property of the same name is the one passed to
     * FormulaApp.calculate, while formulaMeaning is only written out as a column.
     */
    protected String formulaStr;
    
    protected String formulaMeaning;

    /**
     * Both core flags are nullable Boolean objects, so each has three states: true, false and
     * unset.
     */
    protected Boolean undergraduateCore;

    protected Boolean postgraduateCore;

    /**
     * A free-form String, not an enum, so no value is checked here.
     */
    protected String orderBy;

    /**
     * Initialised to an empty ArrayList; setIndexsAssocs replaces the reference with the caller's
     * list rather than copying it.
     */
    protected List<IndexsAssoc> indexsAssocs = new ArrayList<>();

    protected IndexsAssoc parentIndexsAssoc;
    
    /**
     * Kept as a String, so it is not parsed or validated here.
     */
    protected String numbers;

    /**
     * The three derive fields are plain Strings; the exports show deriveIndex and
     * deriveFormulaMean but never deriveFormula.
     */
    protected String deriveIndex;
    
    protected String deriveFormula;
    
    protected String deriveFormulaMean;
    
    /**
     * Held as a String rather than a Boolean, so any text, including null, can be stored.
     */
    protected String isNewField;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getFormulaStr() {
        return formulaStr;
    }

    public void setFormulaStr(String formulaStr) {
        this.formulaStr = formulaStr;
    }

    public String getFormulaMeaning() {
        return formulaMeaning;
    }

    public void setFormulaMeaning(String formulaMeaning) {
        this.formulaMeaning = formulaMeaning;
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

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public List<IndexsAssoc> getIndexsAssocs() {
        return indexsAssocs;
    }

    public void setIndexsAssocs(List<IndexsAssoc> indexsAssocs) {
        this.indexsAssocs = indexsAssocs;
    }

    public IndexsAssoc getParentIndexsAssoc() {
        return parentIndexsAssoc;
    }

    public void setParentIndexsAssoc(IndexsAssoc parentIndexsAssoc) {
        this.parentIndexsAssoc = parentIndexsAssoc;
    }

    public String getDeriveIndex() {
        return deriveIndex;
    }

    public void setDeriveIndex(String deriveIndex) {
        this.deriveIndex = deriveIndex;
    }

    public String getDeriveFormula() {
        return deriveFormula;
    }

    public void setDeriveFormula(String deriveFormula) {
        this.deriveFormula = deriveFormula;
    }

    public String getDeriveFormulaMean() {
        return deriveFormulaMean;
    }

    public void setDeriveFormulaMean(String deriveFormulaMean) {
        this.deriveFormulaMean = deriveFormulaMean;
    }

    public String getIsNewField() {
        return isNewField;
    }

    public void setIsNewField(String isNewField) {
        this.isNewField = isNewField;
    }
}
