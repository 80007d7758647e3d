/*
 * Supplies the object factory that the importer uses for each row. provide wraps the context in an
 * IndexsImportObjectFactory, and that factory's create returns a new, empty IndexsSaveCmd each
 * time, ready to be filled with the row's values.
 */
package com.mirario.eams.index.app.importer;

import com.mirario.eams.index.app.command.IndexsSaveCmd;
import com.mirario.eams.infras.excel.importer.ObjectFactoryProvider;
import com.mirario.spreadsheet.mapper.model.core.Row;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.w2o.ObjectFactory;

import org.springframework.stereotype.Component;

/**
 * 指标导入实体类解析类构造类
 */
@Component
public class IndexsImportObjectFactoryProvider implements ObjectFactoryProvider<IndexsSaveCmd, IndexsImportContext> {

    @Override
    public ObjectFactory<IndexsSaveCmd> provide(IndexsImportContext importContext) {
        // A new factory is made on each call, holding the given context.
        return new IndexsImportObjectFactory(importContext);
    }

    /**
     * 指标导入对象解析类
     * 为每一行创建待填充的保存命令对象。
     */
    public static class IndexsImportObjectFactory implements ObjectFactory<IndexsSaveCmd>{

        private IndexsImportContext importContext;

        public IndexsImportObjectFactory(IndexsImportContext importContext) {
            this.importContext = importContext;
        }

        @Override
        public IndexsSaveCmd create(Row row, SheetMeta headerHolder) {
            // The row and header are ignored. Every row gets its own new command, so values from
            // one row do not carry into the next.
            return new IndexsSaveCmd();
        }
    }
}
