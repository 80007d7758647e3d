package com.mirario.eams.proposalrecord.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

/**
 * Flat view of a proposal record; has batch where the save command has yearsMonth, so mapping
 * between them leaves those fields unset.
 */
public class ProposalRecordVm extends RootDto {

    protected Long orders;
    protected String years;
    protected String batch;
    protected String attachmentName;

    public Long getOrders() {
        return orders;
    }

    public void setOrders(Long orders) {
        this.orders = orders;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }
}
