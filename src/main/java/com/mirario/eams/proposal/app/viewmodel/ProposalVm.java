/*
 * Flat view model of a proposal's own columns on top of RootDto, with getters and setters only and
 * no logic. It holds no linked objects; ProposalSearchVm adds the resolved record, and
 * ProposalVmFactoryImpl produces this class directly.
 */
package com.mirario.eams.proposal.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

/**
 * The fields match ProposalSaveCmd except that the record association is left out, so the record
 * reaches views only through ProposalSearchVm and its subclass. A field added to the command and
 * entity must also be added here to appear in views.
 */
public class ProposalVm
        extends RootDto {

    // 序号
    protected Long orders;

    // 年份
    protected String years;

    // 批次
    protected String batch;

    // 院系代码
    protected String departmentCode;

    // 院系名称
    protected String departmentName;

    // 总提议数
    protected String totalNum;

    // 提议数
    protected Long proposalNum;

    // 本科参评数
    protected Long undergraduateNum;

    // 研究生参评数
    protected Long postgraduateNum;

    // 无回复数量
    protected Long noResponseNum;

    // 问题类型
    protected Long questiontype;

    // 拓展字段
    protected String ext;

    public Long getOrders() {
        return orders;
    }

    public void setOrders(
            final Long orders

    ) {
        this.orders = orders;
    }

    public String getYears() {
        return years;
    }

    public void setYears(
            final String years

    ) {
        this.years = years;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(
            final String batch

    ) {
        this.batch = batch;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(
            final String departmentCode

    ) {
        this.departmentCode = departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(
            final String departmentName

    ) {
        this.departmentName = departmentName;
    }

    /**
     * Kept as a String like the command's totalNum, unlike the Long counts beside it, so the value
     * passes through mapping without any numeric conversion at this layer.
     */
    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(
            final String totalNum

    ) {
        this.totalNum = totalNum;
    }

    public Long getProposalNum() {
        return proposalNum;
    }

    public void setProposalNum(
            final Long proposalNum

    ) {
        this.proposalNum = proposalNum;
    }

    public Long getUndergraduateNum() {
        return undergraduateNum;
    }

    public void setUndergraduateNum(
            final Long undergraduateNum

    ) {
        this.undergraduateNum = undergraduateNum;
    }

    public Long getPostgraduateNum() {
        return postgraduateNum;
    }

    public void setPostgraduateNum(
            final Long postgraduateNum

    ) {
        this.postgraduateNum = postgraduateNum;
    }

    public Long getNoResponseNum() {
        return noResponseNum;
    }

    public void setNoResponseNum(
            final Long noResponseNum

    ) {
        this.noResponseNum = noResponseNum;
    }

    /**
     * Exposed as the stored Long code; any display text for it has to come from elsewhere.
     */
    public Long getQuestiontype() {
        return questiontype;
    }

    public void setQuestiontype(
            final Long questiontype

    ) {
        this.questiontype = questiontype;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(
            final String ext

    ) {
        this.ext = ext;
    }

}
