/*
 * Writes one Excel sheet to an output stream by combining three pluggable parts: a queryer that
 * fetches view models, a meta provider that gives the sheet layout, and a composer provider that
 * maps models onto the sheet. write hands each part the same command, wraps the single sheet meta
 * in a workbook meta, composes the workbook and streams it out.
 */
package com.mirario.eams.infras.excel.exporter;

import com.mirario.spreadsheet.mapper.model.core.Workbook;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMeta;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMetaBean;
import com.mirario.spreadsheet.mapper.o2w.DefaultObject2WorkbookComposer;
import com.mirario.spreadsheet.mapper.o2w.Object2SheetComposer;
import com.mirario.spreadsheet.mapper.w2f.WorkbookWriter;
import com.mirario.spreadsheet.mapper.w2f.excel.Workbook2ExcelWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public class Exporter {

    /**
     * Raw types here mean the compiler does not check that the command and view-model types of the
     * three parts agree.
     */
    private ExportVmQueryer exportVmQueryer;
    private ExportSheetMetaProvider sheetMetaProvider;
    private ExportSheetComposerProvider sheetComposerProvider;

    public Exporter(ExportSheetMetaProvider sheetMetaProvider, ExportSheetComposerProvider sheetComposerProvider, ExportVmQueryer exportVmQueryer) {
        this.sheetMetaProvider = sheetMetaProvider;
        this.sheetComposerProvider = sheetComposerProvider;
        this.exportVmQueryer = exportVmQueryer;
    }

    /**
     * This method does not close outputStream itself, so the caller keeps ownership; an
     * IOException from the writer propagates unchanged.
     */
    public void write(OutputStream outputStream, Object exportCmd) throws IOException {

        // 1. 查询要导出的视图模型
        List viewModelList = this.exportVmQueryer.query(exportCmd);
        // 2. 准备元数据
        SheetMeta sheetMeta = this.sheetMetaProvider.provide(exportCmd);

        WorkbookMeta workbookMeta = new WorkbookMetaBean();
        workbookMeta.addSheetMeta(sheetMeta);

        // 3. 工作簿对象绑定类准备工作表对象作处理器
        Object2SheetComposer sheetComposer = this.sheetComposerProvider.provide(exportCmd);
        // 4. 准备符合 SPI 要求的对象集合
        // 5. 将符合 SPI 要求的对象集合结合工作簿元数据转换成工作簿模型
        Workbook workbook = new DefaultObject2WorkbookComposer().addObject2SheetComposer(sheetComposer).compose(Collections.singletonList(viewModelList),
                workbookMeta);
        // 6. 准备工作簿写出器
        WorkbookWriter workbookWriter = new Workbook2ExcelWriter();
        // 7. 将工作簿模型通过工作簿写出器写到输出字节流
        workbookWriter.write(workbook, outputStream);
    }

}
