package com.mirario.eams.index.app.importer;

import com.mirario.eams.index.app.command.IndexsSaveCmd;
import com.mirario.eams.infras.excel.importer.ImporterFactory;

/**
 * 指标导入 Importer 工厂
 */
public interface IndexsImporterFactory extends ImporterFactory<IndexsSaveCmd, IndexsImportContext> {

}
