package com.mirario.eams.whitereport.app.viewmodel;

/**
 * A row of the search page, numbered in page order.
 */
public class WhitePaperReportSearchVm extends WhitePaperReportVm {

    /**
     * 1-based position set by getSearchPageDatum; 0 until set.
     */
    private int orderNo;

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }
}
