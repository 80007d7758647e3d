/*
 * Export request that keeps all the inherited search conditions and adds an optional array of
 * system ids. When the array is not empty, the queryer exports exactly those systems instead of
 * running the search.
 */
package com.mirario.eams.indexsystem.app.exporter;

import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemQueryCmd;

public class IndexSystemExportCmd extends IndexSystemQueryCmd {

    private static final long serialVersionUID = 1L;

    private IndexSystemAssoc[] ids;

    public IndexSystemAssoc[] getIds() {
        return ids;
    }

    public void setIds(IndexSystemAssoc[] ids) {
        this.ids = ids;
    }
}
