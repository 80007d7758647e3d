/*
 * Declares the MyBatis queries behind the department repository. The department rows themselves go
 * through the inherited root-entity mapper. These methods maintain the parent-child and
 * business-type link rows and run lookups by business type, codes, term, account and teaching
 * flag. The repository writes links after the department row, and clears them by department id
 * before rewriting or deleting.
 */
package com.mirario.eams.system.department.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentExport;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis Mapper。
 *
 */
@MybatisMapper
public interface DepartmentMapper extends RootEntityMapper<Department> {

    int insertBizTypeAssoc(@Param("departmentId") Long departmentId,
                            @Param("bizTypeId") Long bizTypeId);

    int deleteBizTypeAssoc(@Param("departmentIds") Long[] departmentIds);

    int removeChildren(@Param("parentIds") Long[] parentIds);

    int addChild(@Param("parentId") Long parentId,
                 @Param("childId") Long childId);

    List<Department> getByBizType(@Param("bizTypeId") Long bizTypeId);
    List<Department> getAll();

    List<Department> getByCodes(@Param("codes") String[] codes);

    int existsCount(@Param("meId") Long meId, @Param("code") String code);

    /**
     * Returns untyped rows. The repository reads each one as a map keyed by rootId and childId;
     * fetchBizTypes rows use rootId and bizTypeId.
     */
    List fetchChildren(@Param("ids") Set<Long> collectIds);

    List fetchBizTypes(@Param("ids") Set<Long> collectIds);

    List<Department> getByTerm(@Param("bizTypeId") Long bizTypeId, @Param("term") String term);

    List<DepartmentExport> queryDepartmentInfo();

    List<Department> getByAccountId(@Param("accountId") Long accountId);

    /**
     * Takes a primitive long, so the repository's Long is unboxed at the call, and a null value
     * throws before any query runs.
     */
    List<Department> getDepartmentIsTeaching(@Param("isTeaching") long isTeaching);

    List<Department> getByAssocsAndTeach(@Param("departmentAssocs") List<DepartmentAssoc> departmentAssocs,
                                         @Param("isTeaching") Long isTeaching);
}
