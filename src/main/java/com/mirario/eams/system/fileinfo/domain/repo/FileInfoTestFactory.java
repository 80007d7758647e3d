/*
 * Builds FileInfo test objects for the repository tests. newRandom takes a fresh model from the
 * repository, attaches a stream over a small temporary file, and sets a fixed name, MIME type and
 * size, with equal create and update times. newRandomAndInsert also persists the object. Apart
 * from the temporary file path and the current time, every value is fixed.
 */
package com.mirario.eams.system.fileinfo.domain.repo;

import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoModel;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * fileinfo 领域对象的测试工具工厂类
 */
@Component
public class FileInfoTestFactory implements DomainTestFactory<FileInfo> {

    @Autowired
    private FileInfoRepository fileInfoRepository;

    @Override
    public FileInfo newRandom() {
        // The cast assumes newModel returns a FileInfoModel; any other FileInfo implementation
        // throws ClassCastException here.
        FileInfoModel fileInfo = (FileInfoModel) fileInfoRepository.newModel();

        BufferedWriter bw = null;
        try {
            File tempFile = File.createTempFile("test", ".xlsx");

            bw = new BufferedWriter(new FileWriter(tempFile));
            bw.write("temporary file content");

            fileInfo.setInputStream(new FileInputStream(tempFile));

        } catch (IOException e) {
            // newRandom declares no checked exceptions, so IO failures are rethrown unchecked.
            throw new RuntimeException(e);
        } finally {
            // bw is still null if createTempFile or the FileWriter constructor threw, and this
            // guard skips closing it in that case.
            if(bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        fileInfo.setName("test file");
        fileInfo.setMimeType("application/msword");

        // One Date instance makes the create and update times identical. FileInfoRepositoryImplIT
        // compares the milliseconds of createDateTime after a database round trip.
        Date now = new Date();
        fileInfo.setCreateDateTime(now);
        fileInfo.setUpdateDateTime(now);

        // This is a fixed value and is not derived from the length of the text written to the
        // file.
        fileInfo.setBytes(1L);


        return fileInfo;
    }

    @Override
    public FileInfo newRandomAndInsert() {
        FileInfo fileInfo = newRandom();
        // Callers read getId() on the returned object, so insert must assign the id in place.
        fileInfoRepository.insert(fileInfo);
        return fileInfo;
    }

}
