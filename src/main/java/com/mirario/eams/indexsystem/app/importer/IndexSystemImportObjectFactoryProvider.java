/*
 * Supplies the ObjectFactory that the importer uses to make one IndexSystemSaveCmd per sheet row.
 * provide wraps the import context in a new IndexSystemImportObjectFactory on each call. That
 * factory's create method ignores the row and sheet meta and simply returns a new, empty command.
 */
package com.mirario.eams.indexsystem.app.importer;

import com.mirario.eams.indexsystem.app.command.IndexSystemSaveCmd;
import com.mirario.eams.infras.excel.importer.ObjectFactoryProvider;
import com.mirario.spreadsheet.mapper.model.core.Row;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.w2o.ObjectFactory;

import org.springframework.stereotype.Component;

/**
 * Provide factory for generating {@link IndexSystemSaveCmd} by each row
 */
@Component
public class IndexSystemImportObjectFactoryProvider implements ObjectFactoryProvider<IndexSystemSaveCmd, IndexSystemImportContext> {


    @Override
    public ObjectFactory<IndexSystemSaveCmd> provide(IndexSystemImportContext importContext) {

        return new IndexSystemImportObjectFactory(importContext);

    }

    /**
     * Factory for creating IndexSystemSaveCmd
     */
    public static class IndexSystemImportObjectFactory implements ObjectFactory<IndexSystemSaveCmd> {

        private IndexSystemImportContext importContext;

        public IndexSystemImportObjectFactory(IndexSystemImportContext importContext) {
            this.importContext = importContext;
        }

        /**
         * A new instance per row means no command object is shared between rows; nothing from the
         * row is copied here.
         */
        @Override
        public IndexSystemSaveCmd create(Row row, SheetMeta sheetMeta) {

            return new IndexSystemSaveCmd();

        }
    }

}
