/*
 * Converts HTML documents to Word .docx files for authenticated users and streams them back as
 * downloads. Requests carry JSON that objectMapper turns into Html2DocxParam values holding the
 * HTML, page options and title. Each document is rendered by Html2DocxUtils into a temporary file,
 * which is copied to the response and then deleted. The single endpoint returns one .docx, while
 * the batch endpoint converts every entry and packs the results into one zip through
 * ZipCompressor.
 */
package com.mirario.eams.system.utils.msoffice.web;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.mirario.eams.infras.compress.CompressEntry;
import com.mirario.eams.infras.compress.Compressor;
import com.mirario.eams.infras.compress.ZipCompressor;
import com.mirario.eams.infras.http.ResponseUtils;
import com.mirario.eams.infras.msoffice.Html2DocxUtils;
import com.mirario.eams.infras.random.RandomGenerator;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.FileUtils;
import org.apache.shiro.authz.annotation.RequiresAuthentication;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("/utils/msoffice/html-to-docx")
public class Html2DocxConvertController {

    /**
     * 16 * 1024 = 16384 bytes of buffering while each converted document is written to disk.
     */
    private static final int BUFFER_SIZE = 16 * 1024;

    @Autowired
    private ObjectMapper objectMapper;

    @RequiresAuthentication
    @RequestMapping(value = "/convert", method = RequestMethod.POST)
    public void convert(@RequestParam("param") String paramString, HttpServletResponse response)
            throws IOException {
        Html2DocxParam param = objectMapper.readValue(paramString, Html2DocxParam.class);
        // The temp file gets a random 10-character alphanumeric prefix; the outer finally deletes
        // it whether conversion or copying fails.
        File tempFile = File.createTempFile(RandomGenerator.randomStringAlphanumeric(10), null);
        try {
            try (
                    OutputStream tempOutputStream = new BufferedOutputStream(new FileOutputStream(tempFile), BUFFER_SIZE);
            ) {
                Html2DocxUtils.convert(param.getHtml(), param.getPageOption(), tempOutputStream);
            }
            // Headers are set only after the inner try has closed the buffered stream, so the file
            // is complete and flushed before it is copied to the client.
            ResponseUtils.setFileDownloadHeaderAndMimeType(response, param.getTitle() + ".docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            FileUtils.copyFile(tempFile, response.getOutputStream());
        } finally {
            FileUtils.deleteQuietly(tempFile);
        }
    }

    @RequiresAuthentication
    @RequestMapping(value = "/convert-batch", method = RequestMethod.POST)
    public void convertBatch(@RequestParam("paramList") String paramListString, @RequestParam("zipFileName") String zipFileName, HttpServletResponse response)
            throws IOException {
        TypeReference<List<Html2DocxParam>> typeRef = new TypeReference<List<Html2DocxParam>>() {
        };
        // The TypeReference keeps the element type Html2DocxParam, which List.class alone would
        // lose to erasure, leaving Jackson to build plain maps.
        JavaType javaListType = TypeFactory.defaultInstance().constructType(typeRef);
        List<Html2DocxParam> paramList = objectMapper.readValue(paramListString, javaListType);
        // Download headers are written before any conversion runs, naming the archive zipFileName
        // plus .zip.
        ResponseUtils.setFileDownloadHeaderAndMimeType(response, zipFileName + ".zip", "application/zip");
        downloadDocxZip(paramList, response.getOutputStream());
    }

    private void downloadDocxZip(List<Html2DocxParam> html2DocxParamList, OutputStream outputStream) {
        List<CompressEntry> compressEntries = new ArrayList<>(html2DocxParamList.size());
        List<File> tempFiles = new ArrayList<>(html2DocxParamList.size());
        File zipFile = null;
        try {
            for (Html2DocxParam param : html2DocxParamList) {
                File tempFile = File.createTempFile(RandomGenerator.randomStringAlphanumeric(10), null);
                // Each temp file is recorded right after creation so the finally block deletes it
                // even if its conversion throws.
                tempFiles.add(tempFile);
                try (
                        OutputStream tempOutputStream = new BufferedOutputStream(new FileOutputStream(tempFile), BUFFER_SIZE);
                ) {
                    Html2DocxUtils.convert(param.getHtml(), param.getPageOption(), tempOutputStream);
                }
                // Entry names come from the title, so two params titled Report both map to
                // Report.docx.
                compressEntries.add(CompressEntry.create(tempFile, param.getTitle() + ".docx"));
            }
            zipFile = File.createTempFile(RandomGenerator.randomStringAlphanumeric(10), "zip");
            Compressor compressor = new ZipCompressor();
            compressor.compress(compressEntries, zipFile);
            FileUtils.copyFile(zipFile, outputStream);
        } catch (Exception e) {
            // Any failure is rethrown wrapped in RuntimeException; the finally block still removes
            // the zip and every temp file.
            throw new RuntimeException(e);
        } finally {
            // zipFile stays null when a failure occurs before the archive is created.
            if (zipFile != null) {
                FileUtils.deleteQuietly(zipFile);
            }
            for (File f : tempFiles) {
                FileUtils.deleteQuietly(f);
            }
        }
    }

}
