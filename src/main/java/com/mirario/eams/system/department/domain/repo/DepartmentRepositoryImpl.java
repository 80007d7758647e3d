/*
 * Persists departments through DepartmentMapper while keeping two link sets, child departments and
 * business types, in step with each department row. Inserts and updates write the department row
 * through the inherited base repository and then write the link rows, inside one transaction.
 * Deletes clear the links first and then the row. assembleCollectionProperty fills the link
 * collections of a loaded list using two queries in total, matched back by id. getByTerm,
 * getByAccountId and the teaching lookups return mapper results unchanged.
 */
package com.mirario.eams.system.department.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.domain.DomainAssembleHelper;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.infras.log.annotation.Loggable;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentExport;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class DepartmentRepositoryImpl extends AbstractRootEntityRepository<Department, DepartmentAssoc>
                                          implements DepartmentRepository {

    @Autowired
    private DepartmentMapper departmentMapper;

    @Override
    protected DepartmentMapper getRootEntityMapper() {
        return departmentMapper;
    }

    @Override
    public Department newModel() {
        return new Department();
    }

    /**
     * 实体保存时需要同时更新领域内的数据。
     */
    @Override
    @Transactional
    @Loggable
    public int insert(Department model) {
        int insertResult = super.insert(model);
        // Link rows carry the department's id, so they are written after the base insert; an empty
        // assoc set writes no links.
        for (DepartmentAssoc childAssoc : model.getChildrenAssocs()) {
            departmentMapper.addChild(model.getId(), childAssoc.getId());
        }
        for (BizTypeAssoc bizTypeAssoc : model.getBizTypeAssocs()) {
            departmentMapper.insertBizTypeAssoc(model.getId(), bizTypeAssoc.getId());
        }
        return insertResult;
    }

    @Override
    @Transactional
    @Loggable
    public int update(Department model) {
        int result = super.update(model);
        Long[] departmentIds = {model.getId()};
        // Replaces rather than diffs: every child and business-type link of this department is
        // deleted, then re-added from the model. Example: stored children {5, 9} and model
        // children {5, 7} end with links to 5 and 7.
        departmentMapper.removeChildren(departmentIds);
        departmentMapper.deleteBizTypeAssoc(departmentIds);

        for (DepartmentAssoc childAssoc : model.getChildrenAssocs()) {
            departmentMapper.addChild(model.getId(), childAssoc.getId());
        }
        for (BizTypeAssoc bizTypeAssoc : model.getBizTypeAssocs()) {
            departmentMapper.insertBizTypeAssoc(model.getId(), bizTypeAssoc.getId());
        }
        return result;
    }

    @Override
    @Transactional
    @Loggable
    public int deleteById(Long id) {
        Long[] ids = {id};
        // Link rows are cleared before the department row is deleted, all in the same transaction.
        departmentMapper.removeChildren(ids);
        departmentMapper.deleteBizTypeAssoc(ids);
        return super.deleteById(id);
    }

    @Override
    @Transactional
    @Loggable
    public int deleteByIds(Long[] ids) {
        departmentMapper.removeChildren(ids);
        departmentMapper.deleteBizTypeAssoc(ids);
        return super.deleteByIds(ids);
    }

    @Override
    public List<Department> getByBizType(BizTypeAssoc bizTypeAssoc) {
        List<Department> byBizType = departmentMapper.getByBizType(bizTypeAssoc.getId());
        postSelect(byBizType);
        return byBizType;
    }

    @Override
    public boolean isUnique(DepartmentAssoc departmentAssoc, String code) {
        // A null assoc sends a null id; the code counts as unique only when the mapper counts zero
        // matching rows.
        return departmentMapper.existsCount(departmentAssoc == null ? null : departmentAssoc.getId(), code) == 0;
    }

    @Override
    public List<Department> getAll() {
        List<Department> all = departmentMapper.getAll();
        postSelect(all);
        return all;
    }

    @Override
    public List<Department> getByTerm(BizTypeAssoc bizTypeAssoc, String term) {
        // bizTypeAssoc must not be null because its id is read directly; unlike getByBizType, the
        // result is not passed through postSelect.
        return departmentMapper.getByTerm(bizTypeAssoc.getId(), term);
    }

    @Override
    public List<DepartmentExport> queryDepartmentInfo() {
        return departmentMapper.queryDepartmentInfo();
    }

    /**
     * 游离的领域对象集合的装配，和relation的交换。
     */
    protected void assembleCollectionProperty(List<Department> domainObjectList) {
        // A null or empty list returns early, so no link query runs with an empty id set.
        if (CollectionUtils.isEmpty(domainObjectList)) {
            return;
        }
        // One query loads the business-type rows and one loads the child rows for the whole list,
        // each row keyed by rootId.
        Set<Long> ids = RootHelper.collectIds(domainObjectList);
        List<HashMap> bizTypes = departmentMapper.fetchBizTypes(ids);
        List<HashMap> children = departmentMapper.fetchChildren(ids);
        Map<Long, Department> departmentMap = RootHelper.createIdMap(domainObjectList);

        // Each row's rootId picks the department from the id map, and its bizTypeId or childId is
        // added as an assoc. Ids arrive as a generic Number, so longValue normalizes them.
        // Example: the row {rootId 3, childId 8} adds DepartmentAssoc 8 to department 3.
        DomainAssembleHelper.assembleJoinProperty(departmentMap, bizTypes, "rootId",
                "bizTypeId", (department, bizTypeId) -> department.getBizTypeAssocs().add(new BizTypeAssoc(((Number) bizTypeId).longValue())));
        DomainAssembleHelper.assembleJoinProperty(departmentMap, children, "rootId",
                "childId", (department, childId) -> department.getChildrenAssocs().add(new DepartmentAssoc(((Number) childId).longValue())));
    }

    @Override
    public Department getByCode(String code) {
        List<Department> departments = getByCodes(Arrays.asList(code));
        assembleCollectionPropertyInThousand(departments);
        // Returns the first match, or null when no department has the code.
        return departments.isEmpty() ? null : departments.get(0);
    }

    @Override
    public List<Department> getByCodes(Collection<String> codes) {
        // The codes are passed as an array; an empty collection sends an empty array.
        List<Department> byCodes = departmentMapper.getByCodes(codes.toArray(new String[0]));
        assembleCollectionPropertyInThousand(byCodes);
        return byCodes;
    }

    @Override
    public List<Department> getByAccountId(Long accountId) {
        return departmentMapper.getByAccountId(accountId);
    }

    @Override
    public List<Department> getByAssocsAndTeach(List<DepartmentAssoc> departmentAssocs, Long isTeaching) {
        return departmentMapper.getByAssocsAndTeach(departmentAssocs, isTeaching);
    }

    @Override
    public List<Department> getDepartmentIsTeaching(Long isTeaching) {
        return departmentMapper.getDepartmentIsTeaching(isTeaching);
    }
}
