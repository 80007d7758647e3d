/*
 * Runs BizTypeMapper against a Flyway-migrated database as one dependsOnMethods chain, so each
 * asserted row count is the running total left by earlier tests. testInsert and testGet add one
 * row each, testGetAll expects four, testDelete keeps only ids 1 and 2, and testDeleteByIds adds
 * and removes two more. Ids 1 and 2 are kept because DepartmentRepositoryIT, which depends on this
 * group, links departments to them.
 */
package com.mirario.eams.system.biztype.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;

import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * @see BizTypeMapper
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = "BizTypeMapperIT")
public class BizTypeMapperIT extends FlywayIntegrationTests {

    @Autowired private BizTypeMapper bizTypeMapper;
    @Autowired private DepartmentRepository departmentRepository;

    @Test
    public void testNextId() {
        long id = bizTypeMapper.nextId();
        Assert.assertNotEquals(0L, id);
    }

    @Test(dependsOnMethods = "testNextId")
    public void testInsert() {
        // insert takes the id from nextId as a separate argument instead of reading it from the
        // entity, and returns the number of rows written.
        long id = bizTypeMapper.nextId();
        BizType bizType = new BizType();
        bizType.setNameZh("行政管理");
        bizType.setNameEn("Administration");
        int insert = bizTypeMapper.insert(id, bizType);
        Assert.assertEquals( insert, 1);
    }

    @Test(dependsOnMethods = "testInsert")
    public void testGet() throws Exception {
        Long id = bizTypeMapper.nextId();
        BizType bizType = new BizType();
        bizType.setNameZh("本科教学");
        bizType.setNameEn("Graduate");
        bizTypeMapper.insert(id, bizType);
        // getName picks nameZh or nameEn by locale, as the read-back checks.
        bizType = bizTypeMapper.getById(id);
        Assert.assertEquals( bizType.getId(), id);
        Assert.assertEquals( bizType.getName(Locale.CHINESE), "本科教学");
        Assert.assertEquals( bizType.getName(Locale.ENGLISH), "Graduate");
    }

    @Test(dependsOnMethods = "testGet")
    public void testGetAll() {
        List<BizType> all = bizTypeMapper.getAll();
        // The two rows added above plus the two present beforehand, which testDelete later keeps
        // as ids 1 and 2.
        Assert.assertEquals(all.size(), 4);
    }

    @Test(dependsOnMethods = "testGetAll")
    public void testGetByIds() throws Exception {
        List<BizType> bizTypes = bizTypeMapper.getAll();
        // Sized for the four rows testGetAll asserts.
        Long[] ids = new Long[4];
        for (int i = 0; i < bizTypes.size(); i++) {
            ids[i] = bizTypes.get(i).getId();
        }
        List<BizType> labels = bizTypeMapper.getByIds(ids);
        // Containment uses BizType.equals, so each row fetched by id must equal one from getAll.
        Assert.assertTrue(bizTypes.containsAll(labels));
    }

    @Test(dependsOnMethods = "testGetByIds")
    public void testUpdate() throws Exception {
        List<BizType> bizTypes = bizTypeMapper.getAll();
        for (BizType bizType : bizTypes) {
            // Appending to the current name makes the suffix check hold for every row, whatever
            // its starting name.
            bizType.setNameZh(bizType.getName(Locale.CHINESE) + "_mod");
            int update = bizTypeMapper.update(bizType);
            Assert.assertNotEquals(update, 0);
        }
        List<BizType> labels = bizTypeMapper.getAll();
        for (BizType bizType : labels) {
            Assert.assertTrue(bizType.getName(Locale.CHINESE).endsWith("_mod"));
        }
    }

    @Test(dependsOnMethods = "testUpdate")
    public void testDelete() throws Exception {
        List<BizType> bizTypes = bizTypeMapper.getAll();
        for (BizType bizType : bizTypes) {
            // Ids 1 and 2 are skipped, which is why exactly two rows remain.
            if (bizType.getId().equals(1L) || bizType.getId().equals(2L)) {
                continue;
            }
            int delete = bizTypeMapper.deleteById(bizType.getId());
            Assert.assertNotEquals(delete, 0);
        }
        List<BizType> bizTypes1 = bizTypeMapper.getAll();
        Assert.assertEquals(bizTypes1.size(), 2);
    }

    @Test(dependsOnMethods = "testDelete")
    public void testDeleteByIds() throws Exception {
        // Both ids are taken before either insert, and deleteByIds must report both rows removed.
        Long[] ids = new Long[] { bizTypeMapper.nextId(), bizTypeMapper.nextId() };
        BizType bizType1 = new BizType();
        bizType1.setNameZh("体育生");
        bizType1.setNameEn("Athlete");
        bizTypeMapper.insert(ids[0], bizType1);

        BizType bizType2 = new BizType();
        bizType2.setNameZh("民族生");
        bizType2.setNameEn("National Minorities");
        bizTypeMapper.insert(ids[1], bizType2);

        int delete = bizTypeMapper.deleteByIds(ids);
        Assert.assertEquals(delete, 2);
    }

}
