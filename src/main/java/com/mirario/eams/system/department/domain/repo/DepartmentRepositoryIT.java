/*
 * Tests DepartmentRepository on a tree it builds itself: parent 02 with children 02.01 and 02.02,
 * and grandchild 02.01.01 under 02.01, each tagged with biz types 1 and/or 2. Methods form one
 * dependsOnMethods chain on a single instance, so each test sees the tree as the previous one left
 * it. The biz-type and code lookups at the end depend on that remaining state and on a department
 * with code 01 already in the database.
 */
package com.mirario.eams.system.department.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.dao.DuplicateKeyException;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(
    groups = "DepartmentRepositoryIT",
    dependsOnGroups = "BizTypeMapperIT"
)
public class DepartmentRepositoryIT extends FlywayIntegrationTests {

    @Autowired private DepartmentRepository departmentRepository;

    /**
     * Ids assigned by insert in testInsert; later tests read them back, so they are set only once
     * testInsert has run on this instance.
     */
    private Long parentId;
    private Long childId1;
    private Long childId2;
    private Long grandChildId1;

    @Test
    public void testInsert() throws Exception {
        Department parent = new Department();
        parent.setCode("02");
        parent.setNameZh("测试部门");
        parent.setNameEn("Test Depart");
        parent.setCollege(true);
        parent.setOpenCourse(true);
        // Biz types 1 and 2 must exist; BizTypeMapperIT, which this group depends on, deletes
        // every other row.
        parent.getBizTypeAssocs().add(new BizTypeAssoc(1L));
        parent.getBizTypeAssocs().add(new BizTypeAssoc(2L));
        departmentRepository.insert(parent);
        Assert.assertNotNull(parent.getId());

        parentId = parent.getId();

        Department child1 = new Department();
        child1.setCode("02.01");
        child1.setNameZh("儿子1");
        child1.setNameEn("Child Depart 1");
        child1.setCollege(true);
        child1.setOpenCourse(true);
        child1.getBizTypeAssocs().add(new BizTypeAssoc(2L));
        // The parent link is set only on the child; the parent gains its childrenAssocs from these
        // links, as testGetById checks.
        child1.setParentAssoc(new DepartmentAssoc(parentId));
        departmentRepository.insert(child1);
        Assert.assertNotNull(child1.getId());

        childId1 = child1.getId();

        Department child2 = new Department();
        child2.setCode("02.02");
        child2.setNameZh("儿子2");
        child2.setNameEn("Child Depart 2");
        child2.setCollege(true);
        child2.setOpenCourse(true);
        child2.getBizTypeAssocs().add(new BizTypeAssoc(1L));
        child2.setParentAssoc(new DepartmentAssoc(parentId));
        departmentRepository.insert(child2);
        Assert.assertNotNull(child2.getId());

        childId2 = child2.getId();

        Department grandChild1 = new Department();
        grandChild1.setCode("02.01.01");
        grandChild1.setNameZh("孙子1");
        grandChild1.setNameEn("Grand Child Depart 1");
        grandChild1.setCollege(true);
        grandChild1.setOpenCourse(true);
        grandChild1.getBizTypeAssocs().add(new BizTypeAssoc(1L));
        grandChild1.getBizTypeAssocs().add(new BizTypeAssoc(2L));
        grandChild1.setParentAssoc(new DepartmentAssoc(childId1));
        departmentRepository.insert(grandChild1);
        Assert.assertNotNull(grandChild1.getId());

        grandChildId1 = grandChild1.getId();
    }

    @Test(dependsOnMethods = "testInsert")
    public void testGetById() throws Exception {
        Department parent = departmentRepository.getById(parentId);
        // Counts follow the tree from testInsert: parent has 02.01 and 02.02, 02.01 has only the
        // grandchild, and the leaves have none.
        Assert.assertEquals( parent.getChildrenAssocs().size(), 2);
        Assert.assertEquals( parent.getBizTypeAssocs().size(), 2);

        Department child1 = departmentRepository.getById(childId1);
        Assert.assertEquals( child1.getChildrenAssocs().size(), 1);
        Assert.assertEquals( child1.getBizTypeAssocs().size(), 1);

        Department child2 = departmentRepository.getById(childId2);
        Assert.assertEquals( child2.getChildrenAssocs().size(), 0);
        Assert.assertEquals( child2.getBizTypeAssocs().size(), 1);

        Department grandChild = departmentRepository.getById(grandChildId1);
        Assert.assertEquals( grandChild.getChildrenAssocs().size(), 0);
        Assert.assertEquals( grandChild.getBizTypeAssocs().size(), 2);
    }

    @Test(dependsOnMethods = "testGetById")
    public void testUpdate() throws Exception {
        Department parent = departmentRepository.getById(parentId);
        // remove matches a new DepartmentAssoc by equals, so child1's entry is found by its id;
        // the update must then clear child1's parent link.
        parent.getChildrenAssocs().remove(new DepartmentAssoc(childId1));
        departmentRepository.update(parent);
        Department child1 = departmentRepository.getById(childId1);

        Assert.assertNull(child1.getParentAssoc());

        try {
            // 02.01 is child1's code, so this update is expected to hit a duplicate key; the
            // re-read shows the failed update also left child2 attached. If no
            // DuplicateKeyException is thrown, nothing is asserted.
            parent.setCode("02.01");
            parent.getChildrenAssocs().clear();
            departmentRepository.update(parent);
        }
        catch (DuplicateKeyException e) {
            Department parent2 = departmentRepository.getById(parentId);
            Assert.assertEquals(parent2.getChildrenAssocs().size(), 1);
        }

    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDeleteById() throws Exception {
        Department parent = departmentRepository.getById(parentId);
        // child1 was already detached in testUpdate; deleting the parent must leave both children
        // without a parent link.
        departmentRepository.delete(parent);

        List<Department> children = departmentRepository.getByIds(new Long[]{childId1, childId2});
        for (Department child : children) {
            Assert.assertNull(child.getParentAssoc());
        }
    }

    @Test(dependsOnMethods = "testDeleteById")
    public void testDeleteByIds() {
        // The grandchild is not listed here, so it outlives 02.01 and is the one department
        // testGetByBizType finds.
        departmentRepository.deleteByIds(new Long[]{childId1, childId2});
        List<Department> children = departmentRepository.getByIds(new Long[]{childId1, childId2});
        Assert.assertEquals(children.size(), 0);
    }

    @Test(dependsOnMethods = "testDeleteByIds")
    public void testGetByBizType() throws Exception {

        // Of the three departments tagged with biz type 1, the parent and child2 are gone, leaving
        // only the grandchild; no other department in the database may carry that biz type.
        List<Department> departments = departmentRepository.getByBizType(new BizTypeAssoc(1L));

        Assert.assertEquals(departments.size(), 1);

        Assert.assertEquals(departments.get(0).getId(), grandChildId1);
    }

    @Test(dependsOnMethods = "testGetByBizType")
    public void testGetByCode() throws Exception {
        // No test here creates code 01, so this relies on a department already present in the
        // migrated database.
        Department department =  departmentRepository.getByCode("01");
        Assert.assertNotNull(department);
        Assert.assertEquals(department.getCode(), "01");
    }
}
