/*
 * Supplies the sheet composer for the Exporter built by DefaultIndexsExporterFactory. Each call
 * creates a new DefaultObject2SheetComposer and attaches EamsBooleanPropertyStringifier to the two
 * core-index Boolean fields, so they are converted to strings before writing.
 */
package com.mirario.eams.index.app.exporter;

import com.mirario.eams.index.app.viewmodel.IndexsSearchVm;
import com.mirario.eams.infras.excel.exporter.ExportSheetComposerProvider;
import com.mirario.eams.infras.excel.o2w.converter.EamsBooleanPropertyStringifier;
import com.mirario.spreadsheet.mapper.o2w.DefaultObject2SheetComposer;
import com.mirario.spreadsheet.mapper.o2w.Object2SheetComposer;

/**
 * 指标体系 Indexs ExportSheet Composer Provider
 * 
 * 
 */
public class IndexsExportSheetComposerProvider implements
        ExportSheetComposerProvider<IndexsExportCmd, IndexsSearchVm> {

    @Override
    public Object2SheetComposer<IndexsSearchVm> provide(IndexsExportCmd exportCmd) {
        DefaultObject2SheetComposer<IndexsSearchVm> o2w = new DefaultObject2SheetComposer<>();
        
        // 对Boolean类型列特殊处理
        o2w.addFieldConverter(new EamsBooleanPropertyStringifier<IndexsSearchVm>().matchField("undergraduateCore"));
        // matchField takes the property name, which must match both the IndexsSearchVm property
        // and the entry in IndexsExportSheetMetaProvider's field list.
        o2w.addFieldConverter(new EamsBooleanPropertyStringifier<IndexsSearchVm>().matchField("postgraduateCore"));

        return o2w;
    }

}
