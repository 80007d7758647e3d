/*
 * Supplies the object-to-sheet composer for indexs rule exports. Every call returns a new
 * DefaultObject2SheetComposer for IndexsRulesSearchVm, and the export command is not read, so the
 * composer never varies by command.
 */
package com.mirario.eams.indexsrules.app.exporter;

import com.mirario.eams.indexsrules.app.viewmodel.IndexsRulesSearchVm;
import com.mirario.eams.infras.excel.exporter.ExportSheetComposerProvider;
import com.mirario.spreadsheet.mapper.o2w.DefaultObject2SheetComposer;
import com.mirario.spreadsheet.mapper.o2w.Object2SheetComposer;

public class IndexsRulesExportSheetComposerProvider implements ExportSheetComposerProvider<IndexsRulesExportCmd, IndexsRulesSearchVm> {
	
	@Override
	public Object2SheetComposer<IndexsRulesSearchVm> provide(IndexsRulesExportCmd exportCmd) {
		return new DefaultObject2SheetComposer<IndexsRulesSearchVm>();
	}
}
