/*
 * Carries an import request: the school year and batch to import under, an EvaluationRecordAssoc,
 * and the uploaded file. The values sit in plain fields with getters and setters, and nothing here
 * checks them.
 */
package com.mirario.eams.evaluationrecord.app.command;

import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;

import org.springframework.web.multipart.MultipartFile;

public class EvaluationRecordImportCmd {

    protected String schoolYear;
    protected String batch;
    protected EvaluationRecordAssoc evaluationRecordAssoc;
    /**
     * Uploaded file as received through Spring multipart binding; no check here that it is present
     * or non-empty.
     */
    protected MultipartFile multipartFile;

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public EvaluationRecordAssoc getEvaluationRecordAssoc() {
        return evaluationRecordAssoc;
    }

    public void setEvaluationRecordAssoc(EvaluationRecordAssoc evaluationRecordAssoc) {
        this.evaluationRecordAssoc = evaluationRecordAssoc;
    }

    public MultipartFile getMultipartFile() {
        return multipartFile;
    }

    public void setMultipartFile(MultipartFile multipartFile) {
        this.multipartFile = multipartFile;
    }
}
