/*
 * Runs the index import service by handing work to three injected factories. executeImport builds
 * a context from the stream and command, builds an importer from that context, validates, and
 * imports only if validation passed. writeTemplate gets an exporter for the template command and
 * writes the template through it. writeErrorMessage converts each ErrorMessageDto and writes the
 * converted messages into the uploaded workbook.
 */
package com.mirario.eams.index.app.importer;

import com.alibaba.fastjson.JSON;
import com.mirario.eams.index.app.command.IndexsSaveCmd;
import com.mirario.eams.index.app.importer.template.IndexsImportTemplateCmd;
import com.mirario.eams.index.app.importer.template.IndexsImportTemplateExporterFactory;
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

/**
 * 默认的指标导入应用服务实现类
 */
@Component
public class IndexsImportAppImpl implements IndexsImportApp {

    /**
     * This field and the two below are set through the setters at the end of the class.
     */
    private IndexsImportContextFactory importContextFactory;

    private IndexsImporterFactory importerFactory;

    private IndexsImportTemplateExporterFactory importTemplateExporterFactory;

    /**
     * 生成导入模板服务方法，生成 Excel 模板。
     */
    @Override
    public void writeTemplate(OutputStream os, IndexsImportTemplateCmd importTemplateCmd) throws IOException {
        Exporter exporter = importTemplateExporterFactory.create(importTemplateCmd);
        exporter.write(os, importTemplateCmd);
    }

    /**
     * 执行导入服务。
     *
     * @param is        待导入的文件输入流；
     * @param importCmd 导入参数命令；
     */
    @Override
    public Message executeImport(InputStream is, IndexsImportCmd importCmd){
        // The stream goes to the context factory here, so it must still be open and unread when
        // this is called.
        IndexsImportContext importContext = importContextFactory.create(is, importCmd);
        Importer<IndexsSaveCmd, IndexsImportContext> importer = importerFactory.create(importContext);
        // Validation covers the file before anything is saved. If it fails, doImport is never
        // called, so no row is imported.
        boolean valid = importer.validate();
        if(!valid){
            // The failure message carries the importer's error messages as one JSON string.
            return new Message(false,"error", JSON.toJSONString(importer.getErrorMessages()));
        }
        // The importer was given the row listener that calls executeSave, so saving happens inside
        // this call.
        importer.doImport();
        // The success message has fixed text and gives no row count.
        return new Message(true,"success", "上传成功");
    }

    /**
     * 执行批注生成服务
     *
     * @param is               校验错误的导入文件输入流；
     * @param os               包含校验错误批注信息的导入文件的输出流；
     * @param errorMessageDtos 包含校验错误信息的 DTO 集合
     */
    @Override
    public void writeErrorMessage(InputStream is, OutputStream os, Collection<ErrorMessageDto> errorMessageDtos) {
        // ExcelMessageWriter reads the workbook from is. Each DTO goes through convertTo, and the
        // resulting list is written together with the workbook to os.
        MessageWriter messageWriter = new ExcelMessageWriter(is);
        messageWriter.write(errorMessageDtos.stream().map(ErrorMessageDto::convertTo).collect(Collectors.toList()), os);
    }

    /**
     * ======================================== the setters ========================================
     */

    @Autowired
    public void setImportContextFactory(IndexsImportContextFactory importContextFactory) {
        this.importContextFactory = importContextFactory;
    }

    @Autowired
    public void setImporterFactory(IndexsImporterFactory importerFactory) {
        this.importerFactory = importerFactory;
    }

    @Autowired
    public void setImportTemplateExporterFactory(IndexsImportTemplateExporterFactory importTemplateExporterFactory) {
        this.importTemplateExporterFactory = importTemplateExporterFactory;
    }
}
