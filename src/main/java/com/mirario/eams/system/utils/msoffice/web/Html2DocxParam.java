package com.mirario.eams.system.utils.msoffice.web;

import com.mirario.eams.infras.msoffice.PageOption;

import lombok.Getter;
import lombok.Setter;

/**
 * One document to convert, as JSON: the HTML, the page layout (A4 landscape when left out) and
 * the title, which names the .docx file.
 */
@Getter
@Setter
public class Html2DocxParam {

    private String html;

    private PageOption pageOption = PageOption.DEFAULT;

    /**
     * Names the file: "a" gives a.docx.
     */
    private String title;

}
