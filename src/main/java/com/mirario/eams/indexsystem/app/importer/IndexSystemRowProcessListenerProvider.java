/*
 * Saves imported rows. provide returns a new IndexSystemImportRowProcessListener that holds the
 * Spring-injected IndexSystemApp. Its after callback passes each finished IndexSystemSaveCmd to
 * executeSave, one call per row. Its before callback does nothing. The import context is not read,
 * so every import saves the same way.
 */
package com.mirario.eams.indexsystem.app.importer;

import com.mirario.eams.indexsystem.app.IndexSystemApp;
import com.mirario.eams.indexsystem.app.command.IndexSystemSaveCmd;
import com.mirario.eams.infras.excel.importer.RowProcessListenerProvider;
import com.mirario.spreadsheet.mapper.model.core.Row;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.w2o.listener.RowProcessListener;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Provide a row listener for index system for saving
 */
@Component
public class IndexSystemRowProcessListenerProvider implements RowProcessListenerProvider<IndexSystemSaveCmd, IndexSystemImportContext> {


    private IndexSystemApp indexSystemApp;

    @Override
    public RowProcessListener<IndexSystemSaveCmd> provide(IndexSystemImportContext importContext) {
        // Each import gets its own listener, but all listeners share the single injected
        // IndexSystemApp.
        return new IndexSystemImportRowProcessListener(indexSystemApp);
    }

    @Autowired
    public void setIndexSystemApp(IndexSystemApp indexSystemApp) {
        this.indexSystemApp = indexSystemApp;
    }

    public static class IndexSystemImportRowProcessListener implements RowProcessListener<IndexSystemSaveCmd> {

        private IndexSystemApp indexSystemApp;

        public IndexSystemImportRowProcessListener(IndexSystemApp indexSystemApp) {
            this.indexSystemApp = indexSystemApp;
        }

        /**
         * Left empty, so nothing happens to a row's object before it is processed.
         */
        @Override
        public void before(IndexSystemSaveCmd object, Row row, SheetMeta sheetMeta) {
        }

        @Override
        public void after(IndexSystemSaveCmd object, Row row, SheetMeta sheetMeta) {
            // One save per row. An exception thrown by executeSave propagates out of after to
            // whatever is driving the rows.
            indexSystemApp.executeSave(object);
        }

    }

}
