/*
 * An id plus the paragraph list required by StructuredText. The list starts empty, and
 * getParagraphs returns that same list, so adding paragraphs through the getter changes the
 * document.
 */
package com.mirario.eams.infras.text;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An identified structured text; stored as JSON.
 */
public class StructuredDocument implements StructuredText, Serializable {

    private static final long serialVersionUID = -2306645416633286393L;

    private String id;

    private List<Paragraph> paragraphs = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public List<Paragraph> getParagraphs() {
        return paragraphs;
    }

    public void setParagraphs(List<Paragraph> paragraphs) {
        this.paragraphs = paragraphs;
    }
}
