package com.mirario.eams.infras.msoffice;

import org.docx4j.model.structure.PageSizePaper;

/**
 *
 * 页面大小
 *
 */
public enum PageSize {
    /**
     * Each constant wraps the docx4j paper size used when the package is created.
     */
    LETTER(PageSizePaper.LETTER),    // 21.59cm × 27.94cm
    LEGAL(PageSizePaper.LEGAL),        // 21.59cm × 35.56cm
    A3(PageSizePaper.A3),            // 29.7cm × 42cm
    A4(PageSizePaper.A4),            // 21cm × 29.7cm
    A5(PageSizePaper.A5),            // 14.8cm × 21cm
    B4JIS(PageSizePaper.B4JIS),    // 25.7cm × 36.4cm
    ;

    private final PageSizePaper pageSizePaper;

    PageSize(PageSizePaper pageSizePaper) {
        this.pageSizePaper = pageSizePaper;
    }

    public PageSizePaper getPageSizePaper() {
        return pageSizePaper;
    }
}
