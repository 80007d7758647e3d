/*
 * Holds the paper size and orientation that the converter reads through the getters when creating
 * a document package, so both must be non-null by then.
 */
package com.mirario.eams.infras.msoffice;

/**
 * 文件选项
 *
 */
public class PageOption {

    // 默认选项
    public static final PageOption DEFAULT = new PageOption(PageSize.A4, Orient.LANDSCAPE);

    /**
     * 页面大小
     * 默认：A4
     */
    private PageSize pageSize;

    /**
     * 分页方式
     * 默认：横向
     */
    private Orient orient;

    /**
     * Leaves both fields null; set them before the option reaches a conversion.
     */
    public PageOption() {
    }

    public PageOption(PageSize pageSize, Orient orient) {
        this.pageSize = pageSize;
        this.orient = orient;
    }

    public PageSize getPageSize() {
        return pageSize;
    }

    public void setPageSize(PageSize pageSize) {
        this.pageSize = pageSize;
    }

    public Orient getOrient() {
        return orient;
    }

    public void setOrient(Orient orient) {
        this.orient = orient;
    }
}
