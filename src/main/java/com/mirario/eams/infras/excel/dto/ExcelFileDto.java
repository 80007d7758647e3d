/*
 * Describes an uploaded spreadsheet by its MIME type and size, overriding the accessors of
 * AbstractFileInfo so the constraint annotations sit on fields this class owns.
 */
package com.mirario.eams.infras.excel.dto;

import com.mirario.eams.infras.fileinfo.AbstractFileInfo;
import com.mirario.eams.infras.validation.jsr.SupportedMaxSize;
import com.mirario.eams.infras.validation.jsr.SupportedMimeTypes;

/**
 * An uploaded Excel file (.xls or .xlsx), bound from the multipart upload.
 */
public class ExcelFileDto extends AbstractFileInfo {

    private static final long serialVersionUID = 3541207632467309473L;

    /**
     * Only the legacy .xls type and the .xlsx type listed here satisfy this constraint.
     */
    @SupportedMimeTypes({"application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"})
    private String mimeType;

    /**
     * The byte count is the value checked against the 10Mb limit.
     */
    @SupportedMaxSize("10Mb")
    private Long bytes;

    public ExcelFileDto() {
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public Long getBytes() {
        return bytes;
    }

    @Override
    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

}
