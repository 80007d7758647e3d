package com.mirario.eams.system.calendar.app.command;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * 学期周历新增表单: the names and the business types that use this calendar.
 */
@Getter
@Setter
public class CalendarSaveCommand {

    private String nameZh;

    private String nameEn;

    /**
     * Starts empty rather than null, so a form with no business types binds to an empty set.
     */
    private Set<BizTypeAssoc> bizTypes = new HashSet<>();

}
