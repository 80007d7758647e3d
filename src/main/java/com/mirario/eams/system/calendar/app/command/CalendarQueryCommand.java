/*
 * Paged query over all calendars; it adds no filter of its own to QueryCommand.
 */
package com.mirario.eams.system.calendar.app.command;

import com.mirario.eams.infras.application.command.QueryCommand;

/**
 * 学期周历查询: all calendars, paged.
 */
public class CalendarQueryCommand extends QueryCommand {

    private static final long serialVersionUID = -2437398307567367154L;

}
