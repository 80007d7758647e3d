/*
 * Contract for a holiday or rest day fixed to one date: a persistable, internationalized root
 * entity that can test whether a given date is that day.
 */
package com.mirario.eams.system.holiday.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootI18nEntity;

import org.joda.time.LocalDate;

/**
 * 节假日，休息日
 *
 */
public interface Holiday extends PersistableEntity, RootI18nEntity<Holiday> {

    /**
     * 判断指定日期是否为Holiday
     *
     * @return 是节假日，返回true，否则，返回false
     */
    boolean isHoliday(LocalDate date);

    LocalDate getDate();

    void setDate(LocalDate date);

}
