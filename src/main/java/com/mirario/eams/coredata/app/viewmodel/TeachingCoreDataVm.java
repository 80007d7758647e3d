/*
 * Flat view model for one core data record, extending RootDto and holding the association, the
 * Indexs object, collection time, value and type.
 */
package com.mirario.eams.coredata.app.viewmodel;

import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.dto.RootDto;

import org.joda.time.LocalTime;

public class TeachingCoreDataVm extends RootDto {

    protected org.joda.time.LocalTime collectionTime;

    protected IndexsAssoc indexsAssoc;

    protected Indexs indexs;

    /**
     * A String here, whereas the save command carries dataVal as a Long.
     */
    protected String dataVal;

    /**
     * Primitive long, so an unset type reads as 0 rather than null.
     */
    protected long type;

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

    public Indexs getIndexs() {
        return indexs;
    }

    public void setIndexs(Indexs indexs) {
        this.indexs = indexs;
    }

    public String getDataVal() {
        return dataVal;
    }

    public void setDataVal(String dataVal) {
        this.dataVal = dataVal;
    }

    public long getType() {
        return type;
    }

    public void setType(long type) {
        this.type = type;
    }
}
