/*
 * Holds the evaluation batch for a dormitory import as a single mutable property, marked as a Dto.
 * No shown code here reads it.
 */
package com.mirario.eams.dormitory.app.importer;

import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.infras.dto.Dto;

/**
 * The batch is stored as given, with no null or value check.
 */
public class DormitoryImportCmd implements Dto {

    /**
     * 考评批次
     */
    private DormitoryRecordAssoc dormitoryRecordAssoc;

    public DormitoryRecordAssoc getDormitoryRecordAssoc() {
        return dormitoryRecordAssoc;
    }

    public void setDormitoryRecordAssoc(DormitoryRecordAssoc dormitoryRecordAssoc) {
        this.dormitoryRecordAssoc = dormitoryRecordAssoc;
    }
}
