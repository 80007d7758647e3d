/*
 * Supplies the per-row listener for an index import. provide wraps the injected IndexsApp in an
 * IndexsImportRowProcessListener. That listener does nothing in before, and in after it saves the
 * filled IndexsSaveCmd through executeSave. Rows are therefore saved one at a time through the
 * listener, not in one batch at the end.
 */
package com.mirario.eams.index.app.importer;

import com.mirario.eams.index.app.IndexsApp;
import com.mirario.eams.index.app.command.IndexsSaveCmd;
import com.mirario.eams.infras.excel.importer.RowProcessListenerProvider;
import com.mirario.spreadsheet.mapper.model.core.Row;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.w2o.listener.RowProcessListener;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 指标导入行处理监听器制造器
 */
@Component
public class IndexsRowProcessListenerProvider implements RowProcessListenerProvider<IndexsSaveCmd,
        IndexsImportContext> {

    /**
     * Set only through setIndexsApp, and every listener this provider makes shares this instance.
     */
    private IndexsApp indexsApp;
    @Override
    public RowProcessListener<IndexsSaveCmd> provide(IndexsImportContext importContext) {
        return new IndexsImportRowProcessListener(indexsApp);
    }

    @Autowired
    public void setIndexsApp(IndexsApp indexsApp){
        this.indexsApp = indexsApp;
    }
    /**
     * 指标导入行处理监听器
     */
    public static class IndexsImportRowProcessListener implements RowProcessListener<IndexsSaveCmd>{
        private IndexsApp indexsApp;
        public IndexsImportRowProcessListener(IndexsApp indexsApp) {
            this.indexsApp = indexsApp;
        }

        /**
         * Nothing is done before a row's values are set.
         */
        @Override
        public void before(IndexsSaveCmd object, Row row, SheetMeta headerHolder) {
        }
        @Override
        public void after(IndexsSaveCmd object, Row row, SheetMeta headerHolder) {
            // One save per row, once the command holds the row's values. Any exception from
            // executeSave is not caught here.
            indexsApp.executeSave(object);
        }
    }
}
