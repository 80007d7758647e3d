/*
 * Declares the three index-import operations: writing an import template to a stream, running an
 * import from an uploaded stream, and writing an uploaded file back with error messages added.
 */
package com.mirario.eams.index.app.importer;

import com.mirario.eams.index.app.importer.template.IndexsImportTemplateCmd;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.excel.dto.ErrorMessageDto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

/**
 * 指标导入相关应用服务
 *
 * 主要提供模板生成下载，具体导入，及产生错误信息等三个服务
 */
public interface IndexsImportApp {

    void writeTemplate(OutputStream os, IndexsImportTemplateCmd importTemplateCmd) throws IOException;

    /**
     * Returns a Message whose flag tells whether the import went through.
     */
    Message executeImport(InputStream is, IndexsImportCmd importCmd);

    /**
     * Reads the workbook from is and writes it, with the given error messages added, to os.
     */
    void writeErrorMessage(InputStream is, OutputStream os, Collection<ErrorMessageDto> errorMessageDtos);

}
