/*
 * Declares the persistable root entity for an index category, exposing a name and a Joda-Time
 * LocalDate for when it was added.
 */
package com.mirario.eams.indexcategory.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

import org.joda.time.LocalDate;

public interface IndexCategory extends PersistableEntity, RootEntity<IndexCategory>  {

    String getName();
    void setName(String name);

    LocalDate getAddTime();
    void setAddTime(LocalDate addTime);

}
