/*
 * Flat view of one table category with only its name and add date; it has a fixed serialVersionUID
 * because it is serialized as a RootDto.
 */
package com.mirario.eams.tablecategory.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

import org.joda.time.LocalDate;

/**
 * Shallow view of a table category.
 */
public class TableCategoryVm extends RootDto {

    private static final long serialVersionUID = 1L;

    private String name;
    private LocalDate addTime;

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
