/*
 * Declares the application operations for basic-information projects: loading a model's page data,
 * narrowing it to one department, reading a project's split index values, saving computed index
 * values and recomputing all of them.
 */
package com.mirario.eams.basicinformation.app;

import com.mirario.eams.basicinformationproject.app.viewmodel.BasicInformationProjectSearchVm;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.List;
import java.util.Map;

/**
 * In the implementation shown, a null DepartmentAssoc in saveValue means a save with no
 * department, and updateIndexVal calls saveValue once that way and then once per department.
 */
public interface BasicInformationApp {

    /**
     * 初始化模式页面数据
     * @param modelId 模式id
     * @return
     */
    Map<String,Object> getIndexPageDatum(Long modelId);

    /**
     * 搜索部门下的数据
     * @param modelId
     * @param departmentId
     * @return
     */
    Map<String, Object> searchByDepartCode(Long modelId, Long departmentId);

    /**
     * 获得拆分字段
     * @param basicInformationProjectAssoc
     * @return
     */
    Map<String,Object> getSplitIndexs(BasicInformationProjectAssoc basicInformationProjectAssoc);

    /**
     * 保存数据
     * @param basicInformationProjectSearchVm
     * @param departmentAssoc
     */
    void saveValue(List<BasicInformationProjectSearchVm> basicInformationProjectSearchVm, DepartmentAssoc departmentAssoc);

    /**
     * 更新指标值
     */
    void updateIndexVal();

}
