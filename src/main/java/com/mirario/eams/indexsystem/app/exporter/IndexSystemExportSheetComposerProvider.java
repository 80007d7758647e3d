/*
 * Supplies the composer that writes each IndexSystemSearchVm row. The composer has a boolean
 * stringifier matched to the "status" field, so status appears as text, and the other fields use
 * the composer's default handling. The command is not read.
 */
package com.mirario.eams.indexsystem.app.exporter;

import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemSearchVm;
import com.mirario.eams.infras.excel.exporter.ExportSheetComposerProvider;
import com.mirario.eams.infras.excel.o2w.converter.EamsBooleanPropertyStringifier;
import com.mirario.spreadsheet.mapper.o2w.DefaultObject2SheetComposer;
import com.mirario.spreadsheet.mapper.o2w.Object2SheetComposer;

public class IndexSystemExportSheetComposerProvider implements ExportSheetComposerProvider<IndexSystemExportCmd, IndexSystemSearchVm> {

    @Override
    public Object2SheetComposer<IndexSystemSearchVm> provide(IndexSystemExportCmd modelExportCmd) {
        DefaultObject2SheetComposer composer = new DefaultObject2SheetComposer();
        composer.addFieldConverter(new EamsBooleanPropertyStringifier().matchField("status"));

        return composer;
    }

}
