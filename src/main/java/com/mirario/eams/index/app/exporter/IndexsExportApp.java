/*
 * Declares three ways to export indexes. Two write an Excel file under a given name to an HTTP
 * response, one of them with a calculated-result column. write streams an Exporter's output to any
 * OutputStream.
 */
package com.mirario.eams.index.app.exporter;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

/**
 * 指标体系 Indexs App
 * 
 * 
 */
public interface IndexsExportApp {

    void exportDataResult(HttpServletResponse response, IndexsExportCmd exportCmd, String collectionTime,
            String excelName);

    void exportDataDefault(HttpServletResponse response, IndexsExportCmd exportCmd, String excelName);

    void write(OutputStream os, IndexsExportCmd exportCmd) throws IOException;
    
}
