package com.mirario.eams.system.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * Stores uploaded files on the server's disk and sends bundled templates as downloads.
 */
@Component
public class DownOrUploadFile {

    private static final Logger LOG = LoggerFactory.getLogger(DownOrUploadFile.class);

    /**
     * Writes the upload to the given path, replacing any file there.
     */
    public void saveFileFromInputStream(MultipartFile file, String path) throws IOException {
        // copyInputStreamToFile creates missing parent folders and closes the upload's stream.
        FileUtils.copyInputStreamToFile(file.getInputStream(), new File(path));
    }

    /**
     * Sends the classpath resource at classpathPath as a download named fileName; a failure is
     * only logged.
     */
    public void downloadTemplate(HttpServletResponse response, String classpathPath, String fileName) {
        // The resource is opened before any header is set, so a missing template is only logged
        // and leaves the headers unset.
        try (InputStream in = new ClassPathResource(classpathPath).getInputStream()) {
            response.setContentType("application/octet-stream");
            response.setHeader("Content-Disposition", ExcelUtils.attachment(fileName));
            IOUtils.copy(in, response.getOutputStream());
            // flushBuffer commits the response.
            response.flushBuffer();
        } catch (IOException e) {
            LOG.error("下载模板失败, path:{}", classpathPath, e);
        }
    }
}
