/*
 * Holds one indicator value at a point in time, the row shape that
 * IndexsExcelMapper.insertBatchResult writes in batches into a named result table.
 */
package com.mirario.eams.baseindexsresult.domain;

import org.joda.time.LocalDate;

public class BaseIndesxResult {

    private Long id;
    private Long indexsId;
    private LocalDate pointOfTime;
    private String indexsValue;

    /**
     * The id is left null here, and the value is kept as a string whatever the indicator's type.
     */
    public BaseIndesxResult(Long indexsId, LocalDate pointOfTime, String indexsValue){
        this.indexsId=indexsId;
        this.pointOfTime=pointOfTime;
        this.indexsValue=indexsValue;
    }

    public Long getIndexsId() {
        return indexsId;
    }

    public void setIndexsId(Long indexsId) {
        this.indexsId = indexsId;
    }

    public LocalDate getPointOfTime() {
        return pointOfTime;
    }

    public void setPointOfTime(LocalDate pointOfTime) {
        this.pointOfTime = pointOfTime;
    }

    public String getIndexsValue() {
        return indexsValue;
    }

    public void setIndexsValue(String indexsValue) {
        this.indexsValue = indexsValue;
    }
}
