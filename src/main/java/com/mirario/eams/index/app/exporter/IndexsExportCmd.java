/*
 * Export command that adds an optional array of index references to the query criteria inherited
 * from IndexsQueryCmd.
 */
package com.mirario.eams.index.app.exporter;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsQueryCmd;

/**
 * 指标体系 Indexs ExportCmd Command
 * 
 * 
 */
public class IndexsExportCmd extends IndexsQueryCmd {

    private static final long serialVersionUID = 1L;

    /**
     * A null or empty array makes IndexsExportVmQueryer fall back to the inherited criteria.
     */
    private IndexsAssoc[] ids;

    public IndexsAssoc[] getIds() {
        return ids;
    }

    public void setIds(IndexsAssoc[] ids) {
        this.ids = ids;
    }
    
}
