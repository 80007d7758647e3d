/*
 * View model of an index category that carries its name and added date next to whatever RootDto
 * holds, with plain getters and setters.
 */
package com.mirario.eams.indexcategory.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

import org.joda.time.LocalDate;

/**
 * 指标分类: name and the date it was added.
 */
public class IndexCategoryVm extends RootDto {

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
