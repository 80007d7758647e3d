/*
 * Holds the form input for creating an index category, namely its name and the date it was added,
 * with getters and setters only.
 */
package com.mirario.eams.indexcategory.app.command;

import org.joda.time.LocalDate;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * Input for a new index category.
 */
public class IndexCategorySaveCmd {

    protected String name;
    /**
     * Binds the request text in yyyy-MM-dd form to a Joda LocalDate.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    protected LocalDate addTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LocalDate getAddTime() {
        return addTime;
    }

    public void setAddTime(LocalDate addTime) {
        this.addTime = addTime;
    }
}
