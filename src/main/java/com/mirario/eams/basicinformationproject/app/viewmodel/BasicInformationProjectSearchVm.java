/*
 * Extends the base project view model with nested view models for the mold, the main indicator and
 * the split indicators, so pages can show related records instead of only association references;
 * the info view model inherits all of these unchanged.
 */
package com.mirario.eams.basicinformationproject.app.viewmodel;

import com.mirario.eams.basicmold.app.viewmodel.BasicMoldVm;
import com.mirario.eams.index.app.viewmodel.IndexsVm;

import java.util.List;

/** 基础信息项目 查询视图模型  */
public class BasicInformationProjectSearchVm extends BasicInformationProjectVm{

    private BasicMoldVm basicMoldVm;
    private IndexsVm indexsVm;
    private List<IndexsVm> splitIndexsVms;

    public BasicMoldVm getBasicMoldVm() {
        return basicMoldVm;
    }

    public void setBasicMoldVm(BasicMoldVm basicMold) {
        this.basicMoldVm = basicMold;
    }

    public IndexsVm getIndexsVm() {
        return indexsVm;
    }

    public void setIndexsVm(IndexsVm indexs) {
        this.indexsVm = indexs;
    }

    public List<IndexsVm> getSplitIndexsVms() {
        return splitIndexsVms;
    }

    public void setSplitIndexsVms(List<IndexsVm> splitIndexsVms) {
        this.splitIndexsVms = splitIndexsVms;
    }
}
