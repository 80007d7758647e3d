/*
 * Plain mutable holder for a business type and its week number. The repository builds one per
 * lookup and fills it through the setters.
 */
package com.mirario.eams.manager.home.teacherweek.domain.model;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

/**
 * 默认实现
 */
public class CurrentTeachWeekModel implements CurrentTeachWeek {

    private BizTypeAssoc bizTypeAssoc;
    /**
     * Stays 0 when the repository finds no stored value for the business type.
     */
    private int weekIndex;

    @Override
    public BizTypeAssoc getBizTypeAssoc() {
        return bizTypeAssoc;
    }

    @Override
    public void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc) {
        this.bizTypeAssoc = bizTypeAssoc;
    }

    @Override
    public int getWeekIndex() {
        return weekIndex;
    }

    @Override
    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }


}
