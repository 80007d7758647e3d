package com.mirario.eams.datawarehouse.domain.domain.model;

import lombok.Getter;
import lombok.Setter;

import org.joda.time.LocalDate;

/**
 * One row of a base-code warehouse table (columns ID, CODE, NAME_ZH, NAME_EN, ABLE, EFFECTIVE_DATE,
 * INVALID_DATE, TABLE_ID); tableName is not a column: it carries the parent code's name for display.
 */
@Getter
@Setter
public class BaseCodeForDatawarehouse {

    private Long id;
    private String code;
    private String nameZh;
    private String nameEn;
    /**
     * A Boolean wrapper, so an unset flag is null rather than false; unboxing it without a check
     * throws.
     */
    private Boolean able;
    private LocalDate effectiveDate;
    private LocalDate invalidDate;
    private Long tableId;
    private String tableName;
}
