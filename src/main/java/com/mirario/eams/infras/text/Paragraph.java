/*
 * A serializable holder for one paragraph of a structured text: its id, position, heading level,
 * title and content. No setter checks its value, so null or any number is stored as given, levels
 * outside 1 to 6 included.
 */
package com.mirario.eams.infras.text;

import java.io.Serializable;

/**
 * One paragraph: its id, position, heading level (1 to 6), title and content.
 */
public class Paragraph implements Serializable {

    private static final long serialVersionUID = 4181935393290467412L;

    private String id;
    private Integer indexNo;
    private Integer level;
    private String title;
    private String content;

    /**
     * Leaves every field null until the setters fill them.
     */
    public Paragraph() {
    }

    /**
     * Sets all five fields in one call, in the order id, position, level, title and content.
     */
    public Paragraph(String id, Integer indexNo, Integer level, String title, String content) {
        this.id = id;
        this.indexNo = indexNo;
        this.level = level;
        this.title = title;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIndexNo() {
        return indexNo;
    }

    public void setIndexNo(Integer indexNo) {
        this.indexNo = indexNo;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
