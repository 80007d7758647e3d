/*
 * Extends the list-page view model with nested indexs and department view models. Both stay null
 * until IndexsResultsSearchVmFactoryImpl sets them from the entity's associations.
 */
package com.mirario.eams.indexsresults.app.viewmodel;

import com.mirario.eams.index.app.viewmodel.IndexsVm;
import com.mirario.eams.system.department.app.viewmodel.DepartmentVm;

/**
 * 指标数据列表页面 ViewModel
 */
public class IndexsResultsSearchVm extends IndexsResultsVm {

    /**
     * Filled by the search factory through setIndexs; the info view model gets it when it is
     * copied from the search one.
     */
    private IndexsVm indexs;
    private DepartmentVm department;

    public IndexsVm getIndexs() {
        return indexs;
    }
    public void setIndexs(IndexsVm indexs) {
        this.indexs = indexs;
    }
    public DepartmentVm getDepartment() {
        return department;
    }
    public void setDepartment(DepartmentVm department) {
        this.department = department;
    }
}
