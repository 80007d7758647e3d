/*
 * Defines the department repository contract on top of the generic root-entity operations and
 * model factory. It adds lookups by business type, code, codes, term, account and teaching flag, a
 * code uniqueness check and an export query; the implementation keeps each department's child and
 * business-type links in step with its row.
 */
package com.mirario.eams.system.department.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentExport;

import java.util.Collection;
import java.util.List;

public interface DepartmentRepository extends RootEntityRepository<Department, DepartmentAssoc>, 
                                              RootModelFactory<Department> {
    List<Department> getByBizType(BizTypeAssoc bizTypeAssoc);

    /**
     * True when the mapper counts zero rows for this code, sent together with meAssoc's id or
     * null.
     */
    boolean isUnique(DepartmentAssoc meAssoc, String code);

    List<Department> getAll();

    Department getByCode(String code);

    List<Department> getByCodes(Collection<String> codes);

    List<Department> getByTerm(BizTypeAssoc bizTypeAssoc, String term);

    List<DepartmentExport> queryDepartmentInfo();

    List<Department> getByAccountId(Long accountId);

    List<Department> getDepartmentIsTeaching(Long isTeaching);

    List<Department> getByAssocsAndTeach(List<DepartmentAssoc> departmentAssocs,Long isTeaching);
}
