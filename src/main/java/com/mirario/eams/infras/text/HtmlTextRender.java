/*
 * Renders structured text as an HTML string. Each paragraph is escaped first, then written as a
 * heading tag chosen by its level, followed by its content in a p element.
 */
package com.mirario.eams.infras.text;

public class HtmlTextRender implements StructuredTextRender<String> {

    private ParagraphEscaper htmlEscaper;

    public HtmlTextRender() {
        htmlEscaper = new HtmlParagraphEscaper();
    }

    @Override
    public String render(StructuredText structuredText) {
        StringBuilder sb = new StringBuilder();
        for (Paragraph paragraph : structuredText.getParagraphs()) {
            // Because escaping happens before wrapping, a title containing "<b>" shows up as
            // literal text rather than as markup.
            Paragraph escape = htmlEscaper.escape(paragraph);
            sb.append(getTitleHtml(escape.getLevel(), escape.getTitle()));
            sb.append("<p>" + escape.getContent() + "</p>");
        }
        return sb.toString();
    }

    private String getTitleHtml(Integer level, String title) {
        // Levels 1 to 6 map to h1 to h6; any other level, such as 7, throws and aborts the whole
        // render.
        switch (level) {
            case 1: return "<h1>" + title + "</h1>";
            case 2: return "<h2>" + title + "</h2>";
            case 3: return "<h3>" + title + "</h3>";
            case 4: return "<h4>" + title + "</h4>";
            case 5: return "<h5>" + title + "</h5>";
            case 6: return "<h6>" + title + "</h6>";
            default: throw new IllegalArgumentException("unsupported level");
        }
    }
}
