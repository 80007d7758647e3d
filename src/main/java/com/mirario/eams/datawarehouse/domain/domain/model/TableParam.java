package com.mirario.eams.datawarehouse.domain.domain.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A physical table found in the database schema.
 */
@Getter
@Setter
public class TableParam {

    /**
     * Only the table name is carried; its columns come separately as FieldParam.
     */
    private String tableName;
}
