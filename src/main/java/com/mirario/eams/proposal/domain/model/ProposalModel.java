/*
 * Holds one proposal row: year, batch, department, several counts, an extension text and
 * questiontype. It saves or deletes itself through a ProposalRepository that it never obtains on
 * its own; the field is filled only by setProposalRepository, so an instance whose repository was
 * never set throws NullPointerException on either call. delete first asserts that the row is
 * persisted, while saveOrUpdate makes no such check and leaves the choice between insert and
 * update to the repository.
 */
package com.mirario.eams.proposal.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.proposal.domain.repo.ProposalRepository;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;

/**
 * Persistent proposal row; the repository must be set before saveOrUpdate or delete.
 */
public class ProposalModel extends RootModel implements Proposal {

    protected Long orders;
    protected String years;
    protected String batch;
    protected ProposalRecordAssoc proposalRecordAssoc;
    protected String departmentCode;
    protected String departmentName;
    /**
     * totalNum is a String while the other counts are Long, so code that adds counts together must
     * parse it first.
     */
    protected String totalNum;
    protected Long proposalNum;
    protected Long undergraduateNum;
    protected Long postgraduateNum;
    protected Long noResponseNum;
    protected String ext;
    protected Long questiontype;

    /**
     * Being transient, the repository is left out of Java serialization and is null again after
     * deserialization until the setter is called.
     */
    protected transient ProposalRepository proposalRepository;

    /**
     * No persisted check happens here, because insertOrUpdate covers both new and stored rows.
     */
    public void saveOrUpdate() { proposalRepository.insertOrUpdate(this); }

    public void delete() {
        // Checked before the repository is called, so a row that was never stored does not reach
        // repository.delete.
        assertPersisted();
        proposalRepository.delete(this);
    }

    /**
     * The accessors implement Proposal and only read or write the fields, with no validation or
     * conversion, so every field accepts null.
     */
    @Override
    public Long getOrders() {
        return orders;
    }

    @Override
    public void setOrders(Long orders) {
        this.orders = orders;
    }

    @Override
    public String getYears() {
        return years;
    }

    @Override
    public void setYears(String years) {
        this.years = years;
    }

    @Override
    public String getBatch() {
        return batch;
    }

    @Override
    public void setBatch(String batch) {
        this.batch = batch;
    }

    @Override
    public ProposalRecordAssoc getProposalRecordAssoc() {
        return proposalRecordAssoc;
    }

    @Override
    public void setProposalRecordAssoc(ProposalRecordAssoc proposalRecordAssoc) {
        this.proposalRecordAssoc = proposalRecordAssoc;
    }

    @Override
    public String getDepartmentCode() {
        return departmentCode;
    }

    @Override
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    @Override
    public String getDepartmentName() {
        return departmentName;
    }

    @Override
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    @Override
    public String getTotalNum() {
        return totalNum;
    }

    @Override
    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public Long getProposalNum() {
        return proposalNum;
    }

    @Override
    public void setProposalNum(Long proposalNum) {
        this.proposalNum = proposalNum;
    }

    @Override
    public Long getUndergraduateNum() {
        return undergraduateNum;
    }

    @Override
    public void setUndergraduateNum(Long undergraduateNum) {
        this.undergraduateNum = undergraduateNum;
    }

    @Override
    public Long getPostgraduateNum() {
        return postgraduateNum;
    }

    @Override
    public void setPostgraduateNum(Long postgraduateNum) {
        this.postgraduateNum = postgraduateNum;
    }

    @Override
    public Long getNoResponseNum() {
        return noResponseNum;
    }

    @Override
    public void setNoResponseNum(Long noResponseNum) {
        this.noResponseNum = noResponseNum;
    }

    @Override
    public String getExt() {
        return ext;
    }

    @Override
    public void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public Long getQuestiontype() {
        return questiontype;
    }

    @Override
    public void setQuestiontype(Long questiontype) {
        this.questiontype = questiontype;
    }

    public void setProposalRepository(ProposalRepository proposalRepository) {
        this.proposalRepository = proposalRepository;
    }
}
