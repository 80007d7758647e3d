/*
 * A list that holds one page of query rows together with its page number, page size, total count
 * and sort order. replaceDatas keeps that information while swapping the rows.
 */
package com.mirario.eams.infras.application.query;

import com.mirario.eams.infras.query.Sort;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of a query result: the page's rows plus the paging and sort information.
 */
public class PageList<E> extends ArrayList<E> {

    private static final long serialVersionUID = -6259738617467338164L;

    private final PageInfo pageInfo;

    private final List<Sort> sortInfos;

    /**
     * @param sortInfos may be null
     */
    public PageList(int pageNum, int pageSize, long total, List<Sort> sortInfos, List<E> datas) {
        // Wraps the three paging numbers into a PageInfo.
        this(new PageInfo(pageNum, pageSize, total), sortInfos, datas);
    }

    private PageList(PageInfo pageInfo, List<Sort> sortInfos, List<? extends E> datas) {
        // A null row list becomes an empty page; otherwise the rows are copied into this list, so
        // later changes to datas do not show here.
        super(datas == null ? new ArrayList<>() : datas);
        this.pageInfo = pageInfo;
        this.sortInfos = sortInfos;
    }

    /**
     * Same page and sort information holding other rows, e.g. the view models of this page's
     * entities.
     */
    public <T> PageList<T> replaceDatas(List<T> datas) {
        // The new list shares this one's PageInfo and sort list objects.
        return new PageList<>(pageInfo, sortInfos, datas);
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public List<Sort> getSortInfos() {
        return sortInfos;
    }

    public static class PageInfo implements Serializable {

        private static final long serialVersionUID = 1949215433185316725L;

        /**
         * pageNo is filled from the public constructor's pageNum.
         */
        private final int pageNo;
        private final int pageSize;
        private final long total;

        public PageInfo(int pageNo, int pageSize, long total) {
            this.pageNo = pageNo;
            this.pageSize = pageSize;
            this.total = total;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public long getTotal() {
            return total;
        }

        public int getTotalPages() {
            // Ceiling division: a total of 21 with a page size of 10 gives (21+9)/10 = 3 pages. A
            // page size of 0 or less returns 0 instead of dividing by zero.
            return pageSize <= 0 ? 0 : (int) ((total + pageSize - 1) / pageSize);
        }
    }
}
