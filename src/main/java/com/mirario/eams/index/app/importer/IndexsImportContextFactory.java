package com.mirario.eams.index.app.importer;

import com.mirario.eams.infras.excel.importer.ImportContextFactory;

/**
 * 指标导入场景上下文工厂。
 */
public interface IndexsImportContextFactory
    extends ImportContextFactory<IndexsImportContext, IndexsImportCmd> {
}
