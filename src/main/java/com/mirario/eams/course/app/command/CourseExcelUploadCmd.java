/*
 * Holds a year, a data batch and an uploaded multipart file together as one mutable request
 * object, with plain getters and setters and no checks on any value.
 */
package com.mirario.eams.course.app.command;

import org.springframework.web.multipart.MultipartFile;

public class CourseExcelUploadCmd {

    /** 学年 */
    protected String years;

    /** 数据批次 */
    protected String batch;

    private MultipartFile multipartFile;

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

    public MultipartFile getMultipartFile() {
        return multipartFile;
    }

    public void setMultipartFile(MultipartFile multipartFile) {
        this.multipartFile = multipartFile;
    }
}
