/*
 * Extends the search view model with a list of child info view models, so each node can hold a
 * subtree.
 */
package com.mirario.eams.index.app.viewmodel;

import java.util.ArrayList;
import java.util.List;

public class IndexsInfoVm extends IndexsSearchVm {

    /**
     * Starts as an empty list rather than null, so callers can add children without a null check.
     */
    protected List<IndexsInfoVm> indexses = new ArrayList<>();

    public List<IndexsInfoVm> getIndexses() {
        return indexses;
    }

    public void setIndexses(List<IndexsInfoVm> indexses) {
        this.indexses = indexses;
    }

}
