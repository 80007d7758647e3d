/*
 * Contract for a value that pairs one business type with its current teaching-week number, as read
 * back from the repository.
 */
package com.mirario.eams.manager.home.teacherweek.domain.model;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

/**
 * 当前教学周领域模型
 */
public interface CurrentTeachWeek {


    BizTypeAssoc getBizTypeAssoc();

    void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc);

    /**
     * 当前教学周
     */
    int getWeekIndex();

    void setWeekIndex(int weekIndex);


}
