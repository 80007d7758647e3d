package com.mirario.eams.system.holiday.app.command;

import javax.validation.constraints.NotNull;

import org.joda.time.LocalDate;
import org.springframework.format.annotation.DateTimeFormat;

import lombok.Getter;
import lombok.Setter;

/**
 * 节假日新增: from the form or from one row of the import sheet (fields nameZh, nameEn, date).
 */
@Getter
@Setter
public class HolidaySaveCmd {

    @NotNull
    protected String nameZh;

    protected String nameEn;

    /**
     * Form input is bound as yyyy-MM-dd, the same format the import template prompts for.
     */
    @NotNull
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    protected LocalDate date;

}
