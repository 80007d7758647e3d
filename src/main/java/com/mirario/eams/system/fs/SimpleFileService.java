/*
 * Stores file content on local disk under random UUID keys. The base directory comes from the
 * "server.upload-file-path" parameter, which getPath reads on each call. Every operation turns its
 * key into a path through getPath, which puts the file two directory levels down, named by the
 * key's first and second characters. put returns a new key, get streams a file out, remove deletes
 * one quietly, and copy duplicates one under a fresh key. With a blank key, get and remove do
 * nothing and copy returns null.
 */
package com.mirario.eams.system.fs;

import com.mirario.eams.infras.fs.FileService;
import com.mirario.eams.system.param.domain.repo.ParameterRepository;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("simpleFileService")
public class SimpleFileService implements FileService {

    private ParameterRepository parameterRepository;

    @Override
    public String put(String path, InputStream inputStream) throws IOException {
        // An empty or null stream stores nothing and returns null instead of a key; emptiness is
        // found by reading ahead one byte.
        if (inputStream == null) {
            return null;
        }
        PushbackInputStream pushbackStream = new PushbackInputStream(inputStream);
        int firstByte = pushbackStream.read();
        if (firstByte == -1) {
            return null;
        }
        // Pushes the byte back so the copy below still includes it.
        pushbackStream.unread(firstByte);
        String key = UUID.randomUUID().toString();
        String directory = getPath(key);
        FileUtils.copyInputStreamToFile(pushbackStream, new File(directory));
        return key;
    }

    @Override
    public void get(String key, OutputStream outputStream) throws IOException {
        if (StringUtils.isBlank(key)) {
            return;
        }
        String filePath = getPath(key);
        try (FileInputStream inputStream = new FileInputStream(new File(filePath))) {
            IOUtils.copy(inputStream, outputStream);
        }
    }

    @Override
    public void remove(String key) {
        if (StringUtils.isBlank(key)) {
            return;
        }
        String directory = getPath(key);
        FileUtils.deleteQuietly(new File(directory));
    }

    @Override
    public String copy(String sourceKey) throws IOException {
        if (StringUtils.isBlank(sourceKey)) {
            return null;
        }
        String newFileKey = UUID.randomUUID().toString();
        try (FileInputStream srcFileStream = new FileInputStream(new File(getPath(sourceKey)))) {
            FileUtils.copyInputStreamToFile(srcFileStream, new File(getPath(newFileKey)));
        }
        return newFileKey;
    }

    /**
     * Example: with base "/data" and key "ab12", the result is "/data/a/b/ab12", and a base of
     * "/data/" gives the same path without a doubled slash. A key shorter than two characters
     * makes substring throw.
     */
    private String getPath(String key) {
        StringBuilder sb = new StringBuilder(key);
        String firstDirectory = sb.substring(0, 1);
        String nextDirectory = sb.substring(1, 2);
        String uploadFilePath = parameterRepository.getByKey("server.upload-file-path").getValue();
        // insert changes sb in place and returns it, so directory and sb are the same builder, and
        // the prefix inserted below shows up in the returned string.
        StringBuilder directory = sb.insert(0, firstDirectory + "/" + nextDirectory + "/");
        if (uploadFilePath.endsWith("/")) {
            directory.insert(0, uploadFilePath);
        } else {
            directory.insert(0, uploadFilePath + "/");
        }
        return sb.toString();
    }

    @Autowired
    public void setParameterRepository(ParameterRepository parameterRepository) {
        this.parameterRepository = parameterRepository;
    }

}
