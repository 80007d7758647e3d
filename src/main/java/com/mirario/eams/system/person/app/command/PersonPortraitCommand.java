/*
 * Describes an uploaded portrait image by MIME type and byte count. Project validation annotations
 * restrict it to JPEG or PNG and the "500Kb" limit, and these checks run when an enclosing command
 * cascades validation through @Valid.
 */
package com.mirario.eams.system.person.app.command;

import com.mirario.eams.infras.fileinfo.AbstractFileInfo;
import com.mirario.eams.infras.validation.jsr.SupportedMaxSize;
import com.mirario.eams.infras.validation.jsr.SupportedMimeTypes;

public class PersonPortraitCommand extends AbstractFileInfo {

    private static final long serialVersionUID = -7436600749003763205L;

    @SupportedMimeTypes({"image/jpeg","image/png"})
    private String mimeType;

    @SupportedMaxSize("500Kb")
    private Long bytes;

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }


}
