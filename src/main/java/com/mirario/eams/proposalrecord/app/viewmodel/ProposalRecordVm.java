/*
 * Holds a proposal record's ordering number, year, year-month and attachment name as mutable bean
 * properties on top of RootDto. The search and info view models extend it without adding fields,
 * so converting between the three keeps the same property set.
 */
package com.mirario.eams.proposalrecord.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

/**
 * Flat view of a proposal record.
 */
public class ProposalRecordVm extends RootDto {

    protected Long orders;
    protected String years;
    protected String yearsMonth;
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

    public String getYearsMonth() {
        return yearsMonth;
    }

    public void setYearsMonth(String yearsMonth) {
        this.yearsMonth = yearsMonth;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }
}
