/*
 * Flat view model of one index (指标), used as the view-model class of the shallow factory and as
 * the base class of the search and info view models. It holds scalar columns, Assoc references to
 * the creator, the owning index system and the parent index, and text fields for derived formulas.
 * Each Boolean core flag has a separate _zh text twin.
 */
package com.mirario.eams.index.app.viewmodel;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.infras.dto.RootDto;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import org.joda.time.LocalDate;

/** 指标
 * 
 */

public class IndexsVm extends RootDto {

    /** 指标名称
     *
     */
    protected String name;

    /** 创建人
     *
     */
    AccountAssoc accountAssoc;

    /** 创建人名称
     *
     */
    protected String accountName;

    /** 更新日期
     *
     */
    protected LocalDate updateDate;

    /** 创建日期
     *
     */
    protected LocalDate createDate;

    /** 序号
     *
     */
    protected Integer orderNo;

    /** 更换后的序号
     *
     */
    protected String newOrderNo;

    /** 衍生公式内容
     *
     */
    protected String formulaStr;

    /** 衍生公式的中文含义
     *
     */
    protected String formulaMeaning;

    /** 衍生公式的计算结果
     *
     */
    protected String formulaRes;

    /** 是否本科核心指标
     *
     */
    protected Boolean undergraduateCore;

    /** 中文是否本科核心指标
     *
     */
    protected  String undergraduateCore_zh;

    /** 是否研究生院核心指标
     *
     */
    protected  Boolean postgraduateCore;

    /** 中文是是否研究生院核心指标
     *
     */
    protected  String postgraduateCore_zh;

    /** 排序
     *
     */
    protected  String orderBy;

    /** 所属指标体系
     *
     */
    protected IndexSystemAssoc indexSystemAssoc;

    /** 上级指标项
     *
     */
    protected IndexsAssoc parentIndexsAssoc;
    /**
     * No accessor here parses or checks this text; getNumbers returns exactly what was last set.
     */
    protected String numbers;

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    /**
     * accountAssoc has package access, unlike the protected fields, so a subclass outside this
     * package can reach it only through these accessors.
     */
    public AccountAssoc getAccountAssoc() {
        return accountAssoc;
    }

    public void setAccountAssoc(AccountAssoc accountAssoc) {
        this.accountAssoc = accountAssoc;
    }

    public String getAccountName(){
        return accountName;
    }

    public void setAccountName(String accountName){
        this.accountName = accountName;
    }

    /**
     * Joda LocalDate holds only a calendar date, with no time of day or zone, so two updates on
     * the same day hold equal values.
     */
    public LocalDate getUpdateDate(){
        return updateDate;
    }

    public void setUpdateDate(LocalDate updateDate){
        this.updateDate = updateDate;
    }

    public LocalDate getCreateDate() {
        return createDate;
    }

    public void setCreateDate(LocalDate createDate) {
        this.createDate = createDate;
    }

    /**
     * orderNo is an Integer and may be null, while newOrderNo is a String, so code that moves an
     * item must convert between the two itself.
     */
    public Integer getOrderNo(){
        return orderNo;
    }

    public void setOrderNo(Integer orderNo){
        this.orderNo = orderNo;
    }

    public String getNewOrderNo(){
        return newOrderNo;
    }

    public void setNewOrderNo(String newOrderNo){
        this.newOrderNo = newOrderNo;
    }

    /**
     * The formula, its meaning and its result are all kept as text; this class computes none of
     * them, so formulaRes stays whatever was last set.
     */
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

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }

    public String getFormulaRes() {
        return formulaRes;
    }

    public void setFormulaRes(String formulaRes) {
        this.formulaRes = formulaRes;
    }

    /**
     * Boolean wrappers allow null, so each core flag has three states: true, false and unset.
     */
    public Boolean getUndergraduateCore() {
        return undergraduateCore;
    }

    public void setUndergraduateCore(Boolean undergraduateCore) {
        this.undergraduateCore = undergraduateCore;
    }

    public Boolean getPostgraduateCore() {
        return postgraduateCore;
    }

    /**
     * The _zh text is stored apart from its Boolean flag; setting one never changes the other, so
     * a caller that sets the flag must set the text as well.
     */
    public String getUndergraduateCore_zh() {
        return undergraduateCore_zh;
    }

    public void setUndergraduateCore_zh(String undergraduateCore_zh) {
        this.undergraduateCore_zh = undergraduateCore_zh;
    }

    public String getPostgraduateCore_zh() {
        return postgraduateCore_zh;
    }

    public void setPostgraduateCore_zh(String postgraduateCore_zh) {
        this.postgraduateCore_zh = postgraduateCore_zh;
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

    /**
     * IndexsSearchVm keeps the resolved view models for the index system and the parent index next
     * to these references.
     */
    public IndexSystemAssoc getIndexSystemAssoc() {
        return indexSystemAssoc;
    }

    public void setIndexSystemAssoc(IndexSystemAssoc indexSystemAssoc) {
        this.indexSystemAssoc = indexSystemAssoc;
    }

    public IndexsAssoc getParentIndexsAssoc() {
        return parentIndexsAssoc;
    }

    public void setParentIndexsAssoc(IndexsAssoc parentIndexsAssoc) {
        this.parentIndexsAssoc = parentIndexsAssoc;
    }

    /**
     * deriveIndex, deriveFormula and deriveFormulaMean are plain text with no link to formulaStr
     * in this class.
     */
    protected String deriveIndex;

    public String getDeriveIndex() {
        return deriveIndex;
    }

    public void setDeriveIndex(String deriveIndex) {
        this.deriveIndex = deriveIndex;
    }

    protected String deriveFormula;

    public String getDeriveFormula() {
        return deriveFormula;
    }

    public void setDeriveFormula(String deriveFormula) {
        this.deriveFormula = deriveFormula;
    }

    protected  String deriveFormulaMean;

    public String getDeriveFormulaMean() {
        return deriveFormulaMean;
    }

    public void setDeriveFormulaMean(String deriveFormulaMean) {
        this.deriveFormulaMean = deriveFormulaMean;
    }
}
