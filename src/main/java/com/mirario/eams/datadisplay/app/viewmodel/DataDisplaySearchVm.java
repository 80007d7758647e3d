/*
 * Extends the flat data display view with nested view models for the parent display and the
 * indicator. DataDisplaySearchVmFactoryImpl fills both through these setters.
 */
package com.mirario.eams.datadisplay.app.viewmodel;

import com.mirario.eams.datadisplayparent.app.viewmodel.DataDisplayParentVm;
import com.mirario.eams.index.app.viewmodel.IndexsVm;

/**
 * 数据显示 SearchVM
 *
 */
public class DataDisplaySearchVm extends DataDisplayVm {
    /**
     * This field is private while indexsVm is protected, so subclasses such as DataDisplayInfoVm
     * reach it only through the accessors.
     */
    private DataDisplayParentVm parentDisplayVm;
    protected IndexsVm indexsVm;
    public DataDisplayParentVm getParentDisplayVm() {
        return parentDisplayVm;
    }

    public void setParentDisplayVm(DataDisplayParentVm parentDisplayVm) {
        this.parentDisplayVm = parentDisplayVm;
    }

    public IndexsVm getIndexsVm() {
        return indexsVm;
    }

    public void setIndexsVm(IndexsVm indexsVm) {
        this.indexsVm = indexsVm;
    }
}
