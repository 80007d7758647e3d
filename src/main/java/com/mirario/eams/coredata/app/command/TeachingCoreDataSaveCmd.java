/*
 * Mutable command bean that callers fill through setters and read back through getters, with no
 * logic of its own. The @NotNull marks take effect only when a validator is run on the object, for
 * example on a validated controller argument.
 */
package com.mirario.eams.coredata.app.command;

import com.mirario.eams.index.domain.model.IndexsAssoc;

import javax.validation.constraints.NotNull;

import org.joda.time.LocalTime;

/**
 * Command for saving one core data record; collectionTime, indexsAssoc and type are required by
 * bean validation, while dataVal may be null.
 */
public class TeachingCoreDataSaveCmd {

    @NotNull
    protected org.joda.time.LocalTime collectionTime;

    @NotNull
    protected IndexsAssoc indexsAssoc;

    protected Long dataVal;

    @NotNull
    protected Long type;

    public org.joda.time.LocalTime getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(org.joda.time.LocalTime collectionTime) {
        this.collectionTime = collectionTime;
    }

    public IndexsAssoc getIndexsAssoc() {
        return indexsAssoc;
    }

    public void setIndexsAssoc(IndexsAssoc indexsAssoc) {
        this.indexsAssoc = indexsAssoc;
    }

    public Long getDataVal() {
        return dataVal;
    }

    public void setDataVal(Long dataVal) {
        this.dataVal = dataVal;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
