package com.mirario.eams.system.excel.validation.builder;

import com.mirario.eams.infras.domain.I18nEntity;
import com.mirario.eams.infras.dto.Dto;
import com.mirario.eams.system.account.domain.repo.DataPermQueryCondition;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.department.domain.model.Department;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Carries the lookup settings for a department cell validator: business type, data-permission
 * condition, whether the query targets colleges or course-offering departments, and the known
 * departments grouped by name. Each setter returns this, so the settings can be chained in any
 * order.
 */
public class DepartmentValidatorParam implements Dto {

    private static final long serialVersionUID = 8386158165572886898L;

    /**
     * 业务类型
     */
    private BizType bizType;

    /**
     * 数据权限查询条件
     */
    private DataPermQueryCondition dataPermCondition = DataPermQueryCondition.INSENSITIVE;

    /**
     * 是否学院查询
     */
    private boolean collegeQuery;

    /**
     * 是否开课院系查询
     */
    private boolean openCourseQuery;

    /**
     * Keyed by department name; each list holds every department with that name, so a list longer
     * than one signals an ambiguous name.
     */
    private Map<String, List<Department>> departmentMap;

    /**
     * The map starts empty, so getDepartmentMap never returns null before data is called. Until
     * dataPerm is called the permission condition stays INSENSITIVE, and both query flags stay
     * false.
     */
    public DepartmentValidatorParam() {
        this.departmentMap = new HashMap<>();
    }

    public BizType getBizType() {
        return bizType;
    }
    public DataPermQueryCondition getDataPermCondition() {
        return dataPermCondition;
    }
    public boolean isCollegeQuery() {
        return collegeQuery;
    }
    public boolean isOpenCourseQuery() {
        return openCourseQuery;
    }
    public Map<String, List<Department>> getDepartmentMap() {
        return departmentMap;
    }

    public DepartmentValidatorParam bizType(BizType bizType) {
        this.bizType = bizType;
        return this;
    }

    /**
     * Overwrites the INSENSITIVE default; passing null leaves the condition null.
     */
    public DepartmentValidatorParam dataPerm(DataPermQueryCondition dataPermQueryCondition) {
        this.dataPermCondition = dataPermQueryCondition;
        return this;
    }

    public DepartmentValidatorParam college(boolean collegeQuery) {
        this.collegeQuery = collegeQuery;
        return this;
    }

    public DepartmentValidatorParam openCourse(boolean openCourseQuery) {
        this.openCourseQuery = openCourseQuery;
        return this;
    }

    /**
     * Replaces any earlier map rather than merging into it. For example, departments A, B and a
     * second A give {A: [A1, A2], B: [B]}. A department with a null name makes groupingBy throw.
     */
    public DepartmentValidatorParam data(List<Department> departments) {
        this.departmentMap = departments.stream().collect(Collectors.groupingBy(I18nEntity::getName));
        return this;
    }
}
