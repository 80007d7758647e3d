/*
 * Edit form for a holiday: the save fields plus a required id.
 */
package com.mirario.eams.system.holiday.app.command;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class HolidayUpdateCmd extends HolidaySaveCmd {

    @NotNull
    protected Long id;

}
