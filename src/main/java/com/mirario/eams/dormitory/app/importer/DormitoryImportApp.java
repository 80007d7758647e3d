/*
 * Declares the two spreadsheet operations for dormitory data: importing an uploaded sheet, which
 * returns result messages, and annotating a workbook with error messages.
 */
package com.mirario.eams.dormitory.app.importer;

import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.dormitory.app.command.DormitoryExcelUploadCmd;
import com.mirario.eams.infras.excel.dto.ErrorMessageDto;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collection;
import java.util.List;

public interface DormitoryImportApp {

    /**
     * Reads a workbook from is and writes a version annotated with the given messages to os.
     */
    void writeErrorMessage(InputStream is, OutputStream os, Collection<ErrorMessageDto> errorMessageDtos);

    List<ExcelImportResultMessage> importDormitoryData(DormitoryExcelUploadCmd excelUploadCmd);
}
