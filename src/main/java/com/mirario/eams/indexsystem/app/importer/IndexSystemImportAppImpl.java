/*
 * Implements the index system's Excel operations. writeTemplate asks the template exporter factory
 * for an Exporter and writes with the same command. executeImport builds a context from the stream
 * and command, builds an Importer from that context, validates, and only then imports.
 * writeErrorMessage writes error messages into the uploaded workbook. The three factories are
 * injected through setters and shared across calls.
 */
package com.mirario.eams.indexsystem.app.importer;

import com.alibaba.fastjson.JSON;
import com.mirario.eams.indexsystem.app.command.IndexSystemSaveCmd;
import com.mirario.eams.indexsystem.app.importer.template.IndexSystemImportTemplateCmd;
import com.mirario.eams.indexsystem.app.importer.template.IndexSystemImportTemplateExporterFactory;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.excel.dto.ErrorMessageDto;
import com.mirario.eams.infras.excel.exporter.Exporter;
import com.mirario.eams.infras.excel.importer.Importer;
import com.mirario.spreadsheet.mapper.m2f.MessageWriter;
import com.mirario.spreadsheet.mapper.m2f.excel.ExcelMessageWriter;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexSystemImportAppImpl implements IndexSystemImportApp {

    /**
     * Used only by executeImport; the template factory serves writeTemplate.
     */
    private IndexSystemImportContextFactory importContextFactory;
    private IndexSystemImporterFactory importerFactory;
    private IndexSystemImportTemplateExporterFactory importTemplateExporterFactory;

    @Override
    public void writeTemplate(OutputStream os, IndexSystemImportTemplateCmd importTemplateCmd) throws IOException {

        Exporter exporter = importTemplateExporterFactory.create(importTemplateCmd);
        exporter.write(os, importTemplateCmd);

    }

    /**
     * Returns a failed Message without calling doImport when validation fails, so no row is saved
     * unless the whole sheet passes.
     */
    @Override
    public Message executeImport(InputStream is, IndexSystemImportCmd importCmd) {

        IndexSystemImportContext importContext = importContextFactory.create(is, importCmd);
        Importer<IndexSystemSaveCmd, IndexSystemImportContext> importer = importerFactory.create(importContext);

        boolean valid = importer.validate();

        if (!valid) {
            // The third Message argument carries the importer's error messages serialized to a
            // JSON string by fastjson, for the caller to turn back into ErrorMessageDto values.
            return new Message(false, "error", JSON.toJSONString(importer.getErrorMessages()));
        }

        importer.doImport();

        // A fixed success text is returned; it carries no count of imported rows.
        return new Message(true,"success", "导入成功");
    }

    /**
     * Each ErrorMessageDto is converted with convertTo before writing; the workbook is read from
     * is and the result with messages is written to os, leaving closing both streams to the
     * caller.
     */
    @Override
    public void writeErrorMessage(InputStream is, OutputStream os, Collection<ErrorMessageDto> errorMessageDtos) {

        MessageWriter messageWriter = new ExcelMessageWriter(is);
        messageWriter.write(errorMessageDtos.stream().map(ErrorMessageDto::convertTo).collect(Collectors.toList()), os);

    }

    @Autowired
    public void setImportContextFactory(IndexSystemImportContextFactory importContextFactory) {
        this.importContextFactory = importContextFactory;
    }

    @Autowired
    public void setImporterFactory(IndexSystemImporterFactory importerFactory) {
        this.importerFactory = importerFactory;
    }

    @Autowired
    public void setImportTemplateExporterFactory(IndexSystemImportTemplateExporterFactory importTemplateExporterFactory) {
        this.importTemplateExporterFactory = importTemplateExporterFactory;
    }

}
