/*
 * Serves JSON lists of Department records for selection widgets under /ws/select-department, all
 * read through DepartmentRepository. Some endpoints return every department or an in-memory filter
 * of it, and one returns the departments linked to a business type. Two endpoints narrow the list
 * by the caller's data permission. For those, the permCode is turned into an AccountDataPermission
 * by the inherited getAllBizTypeDataPermission, DataPermTranslator maps that to department
 * associations, and the repository loads those departments. Both collaborators arrive through
 * setter injection and must be set before any request is served.
 */
package com.mirario.eams.system.department.ws;

import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.account.domain.service.DataPermTranslator;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
* 组织机构webservice
*/
@RequestMapping(value = {"/ws/select-department"})
@RestController
public class SelectDepartmentRestController extends SecuritySupportController {

    //组织单位
    private DepartmentRepository departmentRepository;
    //数据权限转换类
    private DataPermTranslator dataPermTranslator;

    /**
    * 获取所有组织信息
    */
    @RequestMapping(value = {"/departments/getAll"}, method = RequestMethod.GET)
    public List<Department> getAll() {
        // Returns the repository list unfiltered, with no permission check in this method.
        return this.departmentRepository.getAll();
    }

    /**
    * 通过业务类型获取组织单位
    *
    * @param bizTypeId:业务类型id
    */
    @RequestMapping(value = {"/departments/getByBizType"}, method = RequestMethod.GET)
    public List<Department> getByBizType(@RequestParam(value = "bizTypeId") Long bizTypeId,
                                         @RequestParam(value = "permCode") String permCode) {
        // Departments of the business type are narrowed to those permitted by permCode.
        AccountDataPermission allBizTypeDataPermission = getAllBizTypeDataPermission(permCode);
        // The permitted list is used only as the filter for the business-type list loaded next.
        List<Department> permitted = this.departmentRepository.getByAssocs(dataPermTranslator.getDepartmentAssocs(allBizTypeDataPermission));
        List<Department> departments = this.departmentRepository.getByBizType(new BizTypeAssoc(bizTypeId));
        // retainAll keeps, in business-type order, only entries equal to one in the permitted
        // list. For example, business type [A, B, C] and permitted [B, C, D] give [B, C], and an
        // empty permitted list gives an empty result. The list returned by the repository is
        // changed in place.
        departments.retainAll(permitted);
        return departments;
    }

    /**
    * 获取所有当前管理员的组织机构
    */
    @RequestMapping(value = {"/departments/permCode"}, method = RequestMethod.GET)
    public List<Department> departmentsByType(@RequestParam(value = "permCode") String permCode) {
        AccountDataPermission allBizTypeDataPermission = getAllBizTypeDataPermission(permCode);
        // Same permission lookup as getByBizType, but without the business-type filter.
        return this.departmentRepository.getByAssocs(dataPermTranslator.getDepartmentAssocs(allBizTypeDataPermission));
    }

    /**
    * 获取所有开课单位
    */
    @RequestMapping(value = {"/departments/getAllByIsOpenCourse"}, method = RequestMethod.GET)
    public List<Department> getAllByIsOpenCourse() {
        // Loads every department and filters in memory, so the cost grows with the whole table.
        return this.departmentRepository.getAll().stream()
            .filter(Department::isOpenCourse).collect(Collectors.toList());
    }

    /**
    * 获取所有院系机构部门
    */
    @RequestMapping(value = {"/departments/getAllByIsCollege"}, method = RequestMethod.GET)
    public List<Department> getAllByIsCollege() {
        return this.departmentRepository.getAll().stream().filter(Department::isCollege).collect(Collectors.toList());
    }

    /**
    * 通过业务类型id获取单位
    * @param bizTypeId:业务类型id
    */
    @RequestMapping(value = {"/departments/getOnlyByBizType"}, method = RequestMethod.GET)
    public List<Department> getOnlyByBizType(@RequestParam(value = "bizTypeId") Long bizTypeId) {
        // Unlike getByBizType, this takes no permCode and the list is not narrowed by data
        // permission.
        return this.departmentRepository.getByBizType(new BizTypeAssoc(bizTypeId));
    }



    @Autowired
    public void setDepartmentRepository(DepartmentRepository departmentRepository) {
        this.departmentRepository = departmentRepository;
    }

    @Autowired
    public void setDataPermTranslator(DataPermTranslator dataPermTranslator) {
        this.dataPermTranslator = dataPermTranslator;
    }

}
