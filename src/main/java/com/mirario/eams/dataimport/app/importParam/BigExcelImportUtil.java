package com.mirario.eams.dataimport.app.importParam;

import cn.afterturn.easypoi.excel.entity.ImportParams;

import com.mirario.eams.dataimport.app.ImportDataContext;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * Entry points for streaming reads of large workbooks, each passing the shared import context to
 * the reader.
 */
public class BigExcelImportUtil {

    /**
     * Excel 导入
     *
     * @param inputstream
     * @param pojoClass
     * @param params
     * @param importDataContext
     * @param <T>
     * @return
     */
    public static <T> List<T> importExcelMapBySax(InputStream inputstream, Class<?> pojoClass,
                                                  ImportParams params, ImportDataContext importDataContext) {
        // Both trailing nulls are passed on unchanged to readExcel; the same call shape is used
        // for the File overload.
        return new SaxReadBigExcel().readExcel(inputstream, pojoClass, params, null, null, importDataContext);
    }


    /**
     * Excel 导入
     *
     * @param file
     * @param pojoClass
     * @param params
     * @param importDataContext
     * @param <T>
     * @return
     */
    public static <T> List<T> importExcelMapBySaxFile(File file, Class<?> pojoClass,
                                                      ImportParams params, ImportDataContext importDataContext) {
        // Same as the stream overload but reads from a File; each call makes a new reader, so
        // nothing is kept between imports.
        return new SaxReadBigExcel().readExcel(file, pojoClass, params, null, null, importDataContext);
    }
}
