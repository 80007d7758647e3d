package com.mirario.eams.whitereport.app.command;

import org.springframework.web.multipart.MultipartFile;

/**
 * The save command's fields plus the id of the record to update and, for saveReportFile, the
 * uploaded attachment.
 */
public class WhitePaperReportUpdateCmd extends WhitePaperReportSaveCmd {

    /**
     * Identifies the record to load; saveReportFile saves only when the loaded record has an id.
     */
    protected Long id;

    protected MultipartFile multipartFile;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public MultipartFile getMultipartFile() {
        return multipartFile;
    }

    public void setMultipartFile(MultipartFile multipartFile) {
        this.multipartFile = multipartFile;
    }
}
