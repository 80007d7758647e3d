/*
 * Checks a spreadsheet cell that holds comma-separated department names against a name-to-list map
 * from a parameter object. Each name must exist, be unique, and then pass whichever optional
 * checks the parameter turns on: business type, being a college, being able to open courses, and
 * data permission. The first failure records a message and ends validation.
 */
package com.mirario.eams.system.excel.validation.validator.cell;

import com.mirario.eams.infras.util.StringUtils;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.excel.validation.builder.DepartmentValidatorParam;
import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;
import com.mirario.spreadsheet.mapper.validation.validator.cell.CellValidatorTemplate;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;

/**
 * check department validation
 *
 */
public class DepartmentValidator extends CellValidatorTemplate<DepartmentValidator> {

    /**
     * Holds the department map, optional business type, query flags and data-permission condition.
     * It must be set before doValidate runs.
     */
    private DepartmentValidatorParam param;

    public DepartmentValidator param(DepartmentValidatorParam param) {
        this.param = param;
        return this;
    }

    @Override
    protected boolean doValidate(Cell cell, FieldMeta fieldMeta) {
        String[] departments = StringUtils.splitStringByComma(cell.getValue());
        for (String department : departments) {
            if (!hasDepartment(department)) {
                errorMessage("无法找到" + department);
                return false;
            }
            // After this passes, each name maps to a one-element list, which getDepartment relies
            // on. An empty list fails here as a duplicate.
            if (!isDepartmentNameUnique(department)) {
                errorMessage("存在多个名称相同的" + department);
                return false;
            }
            // The checks from here on are optional, each switched on by the parameter. For
            // example, with a null business type and both flags false, only the permission
            // condition can still reject a unique name.
            if (param.getBizType() != null && !isDepartmentBizTypeSuitable(department)) {
                errorMessage(param.getBizType().getName() + "业务类型下无法找到" + department);
                return false;
            }
            if (param.isCollegeQuery() && !isDepartmentCollege(department)) {
                errorMessage(department + "不是院系");
                return false;
            }
            if (param.isOpenCourseQuery() && !isDepartmentOpenCourse(department)) {
                errorMessage(department + "不能开课");
                return false;
            }
            // When the condition is permission-sensitive, the department must be in the allowed
            // set.
            if (param.getDataPermCondition().isDataPermSensitive() && !isDepartmentPermit(department)) {
                errorMessage("没有" + department + "数据权限");
                return false;
            }
        }
        return true;
    }

    private boolean hasDepartment(String name) {
        return param.getDepartmentMap().containsKey(name);
    }

    private boolean isDepartmentNameUnique(String name) {
        List<Department> list = param.getDepartmentMap().get(name);
        return CollectionUtils.isNotEmpty(list) && list.size() == 1;
    }

    private Department getDepartment(String name) {
        return param.getDepartmentMap().get(name).get(0);
    }

    private boolean isDepartmentBizTypeSuitable(String name) {
        Department department = getDepartment(name);
        return department.getBizTypeAssocs().contains(new BizTypeAssoc(param.getBizType().getId()));
    }

    private boolean isDepartmentCollege(String name) {
        Department department = getDepartment(name);
        return department.isCollege();
    }

    private boolean isDepartmentOpenCourse(String name) {
        Department department = getDepartment(name);
        return department.isOpenCourse();
    }

    private boolean isDepartmentPermit(String name) {
        Department department = getDepartment(name);
        // Tests membership with a new DepartmentAssoc built from the department's id, so the
        // result depends on how DepartmentAssoc compares instances.
        return param.getDataPermCondition().getDataPermDeparts().contains(new DepartmentAssoc(department.getId()));
    }
}
