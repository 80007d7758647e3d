/*
 * Carries one spreadsheet upload request into the dormitory importer: the uploaded file, the
 * evaluation batch the rows are stored under, and the year, batch and type that are copied onto
 * every imported row. The importer reads the type to choose between two header templates, so the
 * type and the file must be set before the import is called.
 */
package com.mirario.eams.dormitory.app.command;

import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;

import org.springframework.web.multipart.MultipartFile;

/**
 * @desc: 上传excel命令
 **/
public class DormitoryExcelUploadCmd  {
    /**
     * 考评批次
     */
    private DormitoryRecordAssoc recordAssoc;

    /**
     * 年份
     */
    protected String years;
    /**
     * 批次
     */
    protected String batch;
    /**
     * 类型
     */
    protected Long types;

    /**
     * excel 文件
     */
    private MultipartFile multipartFile;



    public DormitoryRecordAssoc getRecordAssoc() {
        return recordAssoc;
    }

    public void setRecordAssoc(DormitoryRecordAssoc recordAssoc) {
        this.recordAssoc = recordAssoc;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    /**
     * The importer calls toString on this value and accepts only "1" or "2", so a null type throws
     * before the file is read.
     */
    public Long getTypes() {
        return types;
    }

    public void setTypes(Long types) {
        this.types = types;
    }

    public MultipartFile getMultipartFile() {
        return multipartFile;
    }

    public void setMultipartFile(MultipartFile multipartFile) {
        this.multipartFile = multipartFile;
    }
}
