package com.mirario.eams.datawarehouse.domain.domain.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A physical column found in the database schema.
 */
@Getter
@Setter
public class FieldParam {

    /**
     * Only the column name is carried; type and size are not held here.
     */
    private String fieldName;
}
