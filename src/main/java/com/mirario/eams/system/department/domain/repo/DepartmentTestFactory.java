/*
 * Produces random Department test data: newRandom fills a repository-made model with a 10-letter
 * random code and names and random college and open-course flags, and newRandomAndInsert stores it
 * with DepartmentRepository.insert, which sets the id on the object. A random code makes repeated
 * calls unlikely to collide on the duplicate-code check seen in DepartmentRepositoryIT.
 */
package com.mirario.eams.system.department.domain.repo;

import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeTestFactory;
import com.mirario.eams.system.department.domain.model.Department;

import org.apache.commons.lang.math.RandomUtils;
import org.apache.commons.lang3.RandomStringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DepartmentTestFactory implements DomainTestFactory<Department> {

    @Autowired private DepartmentRepository departmentRepository;
    @Autowired private BizTypeTestFactory bizTypeTestFactory;

    @Override
    public Department newRandom() {
        Department department = departmentRepository.newModel();
        department.setCode(RandomStringUtils.randomAlphabetic(10));
        department.setNameZh(RandomStringUtils.randomAlphabetic(10));
        department.setNameEn(RandomStringUtils.randomAlphabetic(10));
        department.setCollege(RandomUtils.nextBoolean());
        department.setOpenCourse(RandomUtils.nextBoolean());
        // Each call inserts two new biz types through BizTypeTestFactory, even from newRandom, and
        // links the department to their ids.
        department.getBizTypeAssocs().add(new BizTypeAssoc(bizTypeTestFactory.newRandomAndInsert().getId()));
        department.getBizTypeAssocs().add(new BizTypeAssoc(bizTypeTestFactory.newRandomAndInsert().getId()));
        return department;
    }

    @Override
    public Department newRandomAndInsert() {
        Department department = newRandom();
        departmentRepository.insert(department);
        return department;
    }

}
