/*
 * Immutable, serializable paging request; the constructor stores both numbers unchecked, so zero
 * or negative values pass through to whatever reads them.
 */
package com.mirario.eams.infras.query;

import java.io.Serializable;

/**
 * Page number (from 1) and rows per page.
 */
public class QueryPage implements Serializable {

    private static final long serialVersionUID = -1487327166205460382L;

    private final int pageNo;
    private final int pageSize;

    public QueryPage(int pageNo, int pageSize) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }
}
