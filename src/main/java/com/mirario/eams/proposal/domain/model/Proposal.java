/*
 * Persistable root entity for a proposal, grouping an order value, a year and batch, a department
 * code and name, and several counts. It also holds a link to a proposal record as a
 * ProposalRecordAssoc rather than a loaded object.
 */
package com.mirario.eams.proposal.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;

public interface Proposal extends PersistableEntity, RootEntity<Proposal>  {

    Long getOrders();

    void setOrders(Long orders);

    String getYears();

    void setYears(String years);

    String getBatch();

    void setBatch(String batch);

    ProposalRecordAssoc getProposalRecordAssoc();

    void setProposalRecordAssoc(ProposalRecordAssoc proposalRecordAssoc);

    String getDepartmentCode();

    void setDepartmentCode(String departmentCode);

    String getDepartmentName();

    void setDepartmentName(String departmentName);

    /**
     * Unlike the other counts, totalNum is a String, so callers cannot add it to the Long counts
     * without parsing.
     */
    String getTotalNum();

    void setTotalNum(String totalNum);

    Long getProposalNum();

    void setProposalNum(Long proposalNum);

    Long getUndergraduateNum();

    void setUndergraduateNum(Long undergraduateNum);

    Long getPostgraduateNum();

    void setPostgraduateNum(Long postgraduateNum);

    Long getNoResponseNum();

    void setNoResponseNum(Long noResponseNum);

    String getExt();

    void setExt(String ext);

    Long getQuestiontype();

    void setQuestiontype(Long questiontype);
}
