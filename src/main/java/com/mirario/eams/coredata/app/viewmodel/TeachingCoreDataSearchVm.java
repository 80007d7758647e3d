/*
 * Extends the flat core data view model with a nested IndexsVm, which the search view model
 * factory fills through setIndex.
 */
package com.mirario.eams.coredata.app.viewmodel;

import com.mirario.eams.index.app.viewmodel.IndexsVm;

public class TeachingCoreDataSearchVm extends TeachingCoreDataVm {

    private IndexsVm index;

    public IndexsVm getIndex() {
        return index;
    }

    public void setIndex(IndexsVm index) {
        this.index = index;
    }
}
