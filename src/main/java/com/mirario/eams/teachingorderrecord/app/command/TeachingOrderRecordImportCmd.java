/*
 * Holds the inputs of an import request as a mutable bean: a school year and batch, an association
 * object, and an uploaded multipart file. Nothing is validated or defaulted here, so each getter
 * returns null until its setter has been called.
 */
package com.mirario.eams.teachingorderrecord.app.command;

import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;

import org.springframework.web.multipart.MultipartFile;

public class TeachingOrderRecordImportCmd {

    protected String schoolYear;
    protected String batch;
    protected TeachingOrderRecordAssoc teachingOrderRecordAssoc;
    /**
     * This holds only the reference to the uploaded file, and nothing in this class reads its
     * content.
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

    public TeachingOrderRecordAssoc getTeachingOrderRecordAssoc() {
        return teachingOrderRecordAssoc;
    }

    public void setTeachingOrderRecordAssoc(TeachingOrderRecordAssoc teachingOrderRecordAssoc) {
        this.teachingOrderRecordAssoc = teachingOrderRecordAssoc;
    }

    public MultipartFile getMultipartFile() {
        return multipartFile;
    }

    public void setMultipartFile(MultipartFile multipartFile) {
        this.multipartFile = multipartFile;
    }
}
