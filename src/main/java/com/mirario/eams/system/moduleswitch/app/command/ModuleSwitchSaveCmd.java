/*
 * Form data for creating a module switch: module, business type, semester, a time window, a
 * bulletin text and per-account windows.
 */
package com.mirario.eams.system.moduleswitch.app.command;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * 模块开关新增: the module's time window in a semester, plus windows for single accounts.
 */
@Getter
@Setter
public class ModuleSwitchSaveCmd {

    private String module;

    private BizTypeAssoc bizTypeAssoc;

    private SemesterAssoc semesterAssoc;

    /**
     * Jackson reads and writes these times as text such as "2021-09-01 08:00:00".
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime startDateTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime endDateTime;

    private String bulletin;

    /**
     * Starts empty, so a request without account windows gives an empty list rather than null.
     */
    private List<ModuleAccountSwitchCmd> accountSwitchs = new ArrayList<>();

}
