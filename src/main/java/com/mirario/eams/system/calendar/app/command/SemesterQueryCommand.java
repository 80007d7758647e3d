package com.mirario.eams.system.calendar.app.command;

import com.mirario.eams.infras.application.command.QueryCommand;

import lombok.Getter;
import lombok.Setter;

/**
 * 学期查询: the semesters of one calendar, its id bound from the URL path.
 */
@Getter
@Setter
public class SemesterQueryCommand extends QueryCommand {

    /**
     * Pinned so serialized query commands stay readable after fields change.
     */
    private static final long serialVersionUID = 1410497606532917374L;

    private Long calendarId;

}
