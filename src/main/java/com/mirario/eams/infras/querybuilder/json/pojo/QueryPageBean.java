/*
 * A paging request made of a page number and a number of rows per page. Both are ints, so each is
 * 0 until set, and the setters accept any value, zero and negatives included.
 */
package com.mirario.eams.infras.querybuilder.json.pojo;

import java.io.Serializable;

public class QueryPageBean implements Serializable {

    private static final long serialVersionUID = 7511834418716419231L;

    private int pageNo;

    private int rowsPerPage;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getRowsPerPage() {
        return rowsPerPage;
    }

    public void setRowsPerPage(int rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }
}
