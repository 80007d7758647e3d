/*
 * Edit form for a calendar: the save fields plus its id.
 */
package com.mirario.eams.system.calendar.app.command;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CalendarUpdateCommand extends CalendarSaveCommand {

    private Long id;

}
