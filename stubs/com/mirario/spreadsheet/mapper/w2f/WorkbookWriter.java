// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.w2f;

import com.mirario.spreadsheet.mapper.model.core.Workbook;

import java.io.IOException;
import java.io.OutputStream;

public interface WorkbookWriter {

    /**
     * The stream is left open.
     */
    void write(Workbook workbook, OutputStream outputStream) throws IOException;
}
