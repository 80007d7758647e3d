/*
 * Defines a persistable root entity for a table category that holds a name and a LocalDate add
 * time.
 */
package com.mirario.eams.tablecategory.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

import org.joda.time.LocalDate;

public interface TableCategory extends PersistableEntity, RootEntity<TableCategory> {
    String getName();
    void setName(String name);

    LocalDate getAddTime();
    void setAddTime(LocalDate addTime);
}
