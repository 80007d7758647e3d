package com.mirario.eams.indexsystem.app.importer;

import com.mirario.eams.indexsystem.app.command.IndexSystemSaveCmd;
import com.mirario.eams.infras.excel.importer.ImporterFactory;

/**
 * generate {@link com.mirario.eams.infras.excel.importer.Importer}
 */
public interface IndexSystemImporterFactory extends ImporterFactory<IndexSystemSaveCmd, IndexSystemImportContext> {
}
