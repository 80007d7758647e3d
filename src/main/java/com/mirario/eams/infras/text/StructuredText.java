package com.mirario.eams.infras.text;

import java.util.List;

/**
 * Text made of an ordered list of paragraphs.
 */
public interface StructuredText {
    /**
     * The list order is the paragraphs' order in the text.
     */
    List<Paragraph> getParagraphs();
}
