/*
 * Declares holiday spreadsheet handling: writing a template to a stream, and importing a workbook
 * into a Message result.
 */
package com.mirario.eams.system.holiday.app.impandexp.newimp;

import com.mirario.eams.infras.application.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface HolidayNewImporter {

    void generateTemplate(OutputStream os) throws IOException;

    Message doImport(InputStream is) throws IOException;

}
