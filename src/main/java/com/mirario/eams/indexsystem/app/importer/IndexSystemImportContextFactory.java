package com.mirario.eams.indexsystem.app.importer;

import com.mirario.eams.infras.excel.importer.ImportContextFactory;

/**
 * Generate {@link IndexSystemImportContext}
 */
public interface IndexSystemImportContextFactory extends ImportContextFactory<IndexSystemImportContext, IndexSystemImportCmd> {
}
