/*
 * Copies a classpath resource into a new temporary file, so tests that need a real file on disk
 * can use resource content.
 */
package com.mirario.eams.infras.test.fs;

import com.mirario.eams.infras.io.ClasspathFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.springframework.core.io.Resource;

public class TestTempFileHelper {

    public static File createTempFile(String classpathResource) throws IOException {

        Resource logFileResource = ClasspathFileUtils.getResource(classpathResource);

        File tempFile = File.createTempFile("test", ".tmp");
        // Try-with-resources closes both streams even if the copy fails, and closes the output
        // before the file is returned, so the copied bytes are written.
        try(FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            InputStream inputStream = logFileResource.getInputStream()) {
            IOUtils.copy(inputStream, fileOutputStream);
        }

        return tempFile;
    }
}
