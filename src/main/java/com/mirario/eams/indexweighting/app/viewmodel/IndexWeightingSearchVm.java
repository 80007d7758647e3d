package com.mirario.eams.indexweighting.app.viewmodel;

import com.mirario.eams.index.app.viewmodel.IndexsSearchVm;
import com.mirario.eams.index.app.viewmodel.IndexsVm;
import com.mirario.eams.system.department.app.viewmodel.DepartmentVm;

import lombok.Getter;
import lombok.Setter;

/**
 * Weighting with its index and department views; the grid rows also carry the ids of the
 * weightings they sum up.
 */
@Getter
@Setter
public class IndexWeightingSearchVm extends IndexWeightingVm {

    /**
     * IndexWeightingSearchVmFactoryImpl fills indexVm and department; it never sets indexsSearchVm
     * or indexWeightingIds.
     */
    protected IndexsVm indexVm;
    protected IndexsSearchVm indexsSearchVm;
    protected DepartmentVm department;
    protected Long[] indexWeightingIds;
}
