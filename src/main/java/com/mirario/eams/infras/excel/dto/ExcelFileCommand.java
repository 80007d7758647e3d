/*
 * Request wrapper holding one uploaded ExcelFileDto; @Valid makes bean validation cascade into
 * that file's own constraints when this command is validated.
 */
package com.mirario.eams.infras.excel.dto;

import com.mirario.eams.infras.dto.Dto;

import javax.validation.Valid;

public class ExcelFileCommand implements Dto {

    private static final long serialVersionUID = -8280149062425406890L;

    @Valid
    private ExcelFileDto importFile;

    public ExcelFileDto getImportFile() {
        return importFile;
    }

    public void setImportFile(ExcelFileDto importFile) {
        this.importFile = importFile;
    }
}
