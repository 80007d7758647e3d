package com.mirario.eams.infras.io;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.util.StreamUtils;

/**
 * Reads files from the classpath.
 */
public abstract class ClasspathFileUtils {

    private ClasspathFileUtils() {
    }

    /**
     * The classpath file at the path, or null when there is none.
     */
    public static Resource getResource(String path) {
        Resource resource = new ClassPathResource(path);
        // exists() is checked here, so a non-null result always names a file that is present.
        return resource.exists() ? resource : null;
    }

    /**
     * Content of the classpath file as UTF-8 text.
     */
    public static String getFileContent(String path) throws IOException {
        Resource resource = getResource(path);
        if (resource == null) {
            // A missing file fails with FileNotFoundException rather than returning null content.
            throw new FileNotFoundException("cannot find " + path + " in classpath");
        }
        // try-with-resources closes the stream even when reading fails.
        try (InputStream inputStream = resource.getInputStream()) {
            return StreamUtils.copyToString(inputStream, StandardCharsets.UTF_8);
        }
    }
}
