/*
 * Maps a paragraph to an escaped counterpart, as HtmlParagraphEscaper does for HTML.
 */
package com.mirario.eams.infras.text;

public interface ParagraphEscaper {
    Paragraph escape(Paragraph paragraph);
}
