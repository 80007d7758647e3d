/*
 * Zips a list of file records into a caller's output stream, going through temporary files on
 * disk. Each record writes its content into its own temp file, and those files are compressed,
 * under the record names, into one temp zip file. The zip file is then copied to the stream. The
 * finally block deletes every temp file that was created, whether or not a step failed, and any
 * exception is rethrown wrapped in a RuntimeException.
 */
package com.mirario.eams.system.fileinfo.utils;

import com.mirario.eams.infras.compress.CompressEntry;
import com.mirario.eams.infras.compress.Compressor;
import com.mirario.eams.infras.compress.ZipCompressor;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class FileInfoZipUtils {

    private static final int BUFFER_SIZE = 8192;

    private FileInfoZipUtils() {}


    public static void zip(List<FileInfo> fileInfos, OutputStream outputStream) {
        List<CompressEntry> compressEntries = new ArrayList<CompressEntry>(fileInfos.size());
        List<File> tempFiles = new ArrayList<File>(fileInfos.size());
        File zipFile = null;
        try {
            for (FileInfo fileInfo : fileInfos) {
                File tempFile = File.createTempFile(RandomGenerator.randomStringAlphanumeric(10), null);
                // The file is added to the list before anything is written to it, so it is still
                // deleted if the write throws.
                tempFiles.add(tempFile);
                try (OutputStream tempOutputStream = new BufferedOutputStream(new FileOutputStream(tempFile),
                    BUFFER_SIZE)) {
                    fileInfo.write(tempOutputStream);
                }
                compressEntries.add(CompressEntry.create(tempFile, fileInfo.getName()));
            }
            zipFile = File.createTempFile(RandomGenerator.randomStringAlphanumeric(10), "zip");
            Compressor compressor = new ZipCompressor();
            compressor.compress(compressEntries, zipFile);
            FileUtils.copyFile(zipFile, outputStream);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (zipFile != null) {
                FileUtils.deleteQuietly(zipFile);
            }
            for (File tempFile : tempFiles) {
                FileUtils.deleteQuietly(tempFile);
            }
        }
    }
}
