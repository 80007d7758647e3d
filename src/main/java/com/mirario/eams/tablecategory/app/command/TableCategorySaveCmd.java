/*
 * Mutable input of a new table category, holding only its name and add date;
 * TableCategoryUpdateCmd extends it with the id of a stored category.
 */
package com.mirario.eams.tablecategory.app.command;

import org.joda.time.LocalDate;

/**
 * Input for a new table category.
 */
public class TableCategorySaveCmd {

    protected String name;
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
