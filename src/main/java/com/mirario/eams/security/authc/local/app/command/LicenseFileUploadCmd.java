package com.mirario.eams.security.authc.local.app.command;

import lombok.Data;

import org.springframework.web.multipart.MultipartFile;

/**
 * The uploaded licence file (form field "multipartFile").
 */
@Data
public class LicenseFileUploadCmd {

    /**
     * Its original filename sets the name of the saved file in the license directory.
     */
    private MultipartFile multipartFile;

}
