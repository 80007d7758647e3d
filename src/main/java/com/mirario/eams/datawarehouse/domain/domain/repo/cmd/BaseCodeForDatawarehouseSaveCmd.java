/*
 * Holds the values for a new base-code row through Lombok getters and setters. The fields are
 * protected so that BaseCodeForDatawarehouseUpdateCmd can extend them and add the row's id.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo.cmd;

import lombok.Getter;
import lombok.Setter;

import org.joda.time.LocalDate;

/**
 * The columns of a new base-code row.
 */
@Getter
@Setter
public class BaseCodeForDatawarehouseSaveCmd {

    protected String code;
    protected String nameZh;
    protected String nameEn;
    protected Boolean able;
    protected LocalDate effectiveDate;
    protected LocalDate invalidDate;
    protected Long tableId;
}
