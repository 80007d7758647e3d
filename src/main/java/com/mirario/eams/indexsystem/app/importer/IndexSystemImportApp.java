package com.mirario.eams.indexsystem.app.importer;

import com.mirario.eams.indexsystem.app.importer.template.IndexSystemImportTemplateCmd;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.excel.dto.ErrorMessageDto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;

/**
 * Service supply excel import
 */
public interface IndexSystemImportApp {

    /**
     * Write import template
     */
    void writeTemplate(OutputStream os, IndexSystemImportTemplateCmd importTemplateCmd) throws IOException;

    /**
     * import
     */
    Message executeImport(InputStream is, IndexSystemImportCmd importCmd);

    /**
     * put error message
     */
    void writeErrorMessage(InputStream is, OutputStream os, Collection<ErrorMessageDto> errorMessageDtos);
}
