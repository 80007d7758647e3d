/*
 * Returns a new paragraph whose title and content are HTML-escaped, while id, index number and
 * level are passed through unchanged.
 */
package com.mirario.eams.infras.text;

import org.apache.commons.lang3.StringEscapeUtils;

public class HtmlParagraphEscaper implements ParagraphEscaper {

    @Override
    public Paragraph escape(Paragraph paragraph) {
        return new Paragraph(paragraph.getId(), paragraph.getIndexNo(),
            paragraph.getLevel(),
            StringEscapeUtils.escapeHtml4(paragraph.getTitle()),
            StringEscapeUtils.escapeHtml4(paragraph.getContent())
        );
    }
}
