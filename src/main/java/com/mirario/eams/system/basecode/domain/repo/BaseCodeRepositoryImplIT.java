/*
 * Integration tests that run BaseCodeRepository against a real database, with Gender as the
 * concrete base-code type. The read tests expect seed rows with ids 1 to 3 and codes "01" to "03".
 * Each of those rows is linked to exactly one business type and is enabled for BIZTYPE_BENKE but
 * not for BIZTYPE_ADMIN. The write tests insert fresh rows and then read them back through the
 * same repository, so they also depend on the lookup methods working. The delete, update and
 * uniqueness tests declare a dependency on testInsert, so TestNG skips them if inserting fails.
 */
package com.mirario.eams.system.basecode.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.basecode.domain.model.BaseCode;
import com.mirario.eams.system.basecodes.domain.model.Gender;
import com.mirario.eams.system.basecodes.domain.model.GenderAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * Boots the Spring context from FlywayIntegrationTestConfig. The group dependency makes every test
 * here wait for the BizTypeRepositoryIT group to pass, since the rows here refer to business types
 * by id.
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"BaseCodeRepositoryImplIT"}, dependsOnGroups = {"BizTypeRepositoryIT"})
public class BaseCodeRepositoryImplIT extends FlywayIntegrationTests {
    @Autowired
    private BaseCodeRepository baseCodeRepository;

    // 管理员
    private final Long BIZTYPE_ADMIN = 1L;
    // 本科
    private final Long BIZTYPE_BENKE = 2L;

    public BaseCodeRepositoryImplIT() {
    }


    @Test
    public void testGetById() throws Exception {
        // Relies on seed row 1 existing, and the size check requires it to be tied to exactly one
        // business type.
        Gender gender = baseCodeRepository.getById(Gender.class, 1L);
        Assert.assertNotNull(gender);
        Assert.assertNotNull(gender.getId());
        Assert.assertNotNull(gender.getName());
        Assert.assertNotNull(gender.getBizTypeAssocs());
        Assert.assertEquals(gender.getBizTypeAssocs().size(), 1);

    }

    @Test
    public void testGetByIds() throws Exception {
        // The array overload must return all three seed rows, just as the Set overload does in
        // testGetByIds1.
        List<Gender> genders = baseCodeRepository.getByIds(Gender.class, new Long[]{1L, 2L, 3L});
        Assert.assertEquals(genders.size(), 3);
        for (Gender gender : genders) {
            assertBaseCode(gender);
        }
    }

    @Test
    public void testGetByIds1() throws Exception {
        // A HashSet has no order, so only the count and each element are checked, not their
        // sequence.
        Set<Long> ids = new HashSet<>();
        ids.add(1L);
        ids.add(2L);
        ids.add(3L);
        List<Gender> genders = baseCodeRepository.getByIds(Gender.class, ids);
        Assert.assertEquals(genders.size(), 3);
        for (Gender gender : genders) {
            assertBaseCode(gender);
        }
    }

    @Test
    public void testGetByAssoc() throws Exception {
        // The assoc here carries only id 1, so it must resolve the same seed row that
        // getById(Gender.class, 1L) returns.
        Gender gender = baseCodeRepository.getByAssoc(new GenderAssoc(1L));
        assertBaseCode(gender);

    }

    @Test
    public void testGetByAssocs() throws Exception {
        List<Gender> genders = baseCodeRepository.getByAssocs(new GenderAssoc[]{new GenderAssoc(1L), new GenderAssoc(2L), new GenderAssoc(3L)});
        Assert.assertEquals(genders.size(), 3);
        for (Gender gender : genders) {
            assertBaseCode(gender);
        }
    }

    @Test
    public void testGetByAssocs1() throws Exception {
        Set<GenderAssoc> assocs = new HashSet<>();
        assocs.add(new GenderAssoc(1L));
        assocs.add(new GenderAssoc(2L));
        assocs.add(new GenderAssoc(3L));
        List<Gender> genders = baseCodeRepository.getByAssocs(assocs);
        Assert.assertEquals(genders.size(), 3);
        for (Gender gender : genders) {
            assertBaseCode(gender);
        }
    }

    @Test
    public void testGetByCode() throws Exception {
        // Looks up a seed row by its code string. A code with no match yields null, which the
        // delete tests rely on.
        Gender gender = baseCodeRepository.getByCode(Gender.class, "01");
        assertBaseCode(gender);
    }

    @Test
    public void testGetByCodes() throws Exception {
        List<Gender> genders = baseCodeRepository.getByCodes(Gender.class, new String[]{"01", "02", "03"});
        Assert.assertEquals(genders.size(), 3);
        for (Gender gender : genders) {
            assertBaseCode(gender);
        }
    }

    @Test
    public void testGetByCodes1() throws Exception {
        Set<String> codes = new HashSet<>();
        codes.add("01");
        codes.add("02");
        codes.add("03");
        List<Gender> genders = baseCodeRepository.getByCodes(Gender.class, codes);
        Assert.assertEquals(genders.size(), 3);
        for (Gender gender : genders) {
            assertBaseCode(gender);
        }
    }

    @Test
    public void testGetByBizType() throws Exception {
        // Only enabled rows linked to the given business type come back. All three seed genders
        // match BIZTYPE_BENKE (2L), and none match BIZTYPE_ADMIN (1L), which gives counts of 3 and
        // 0.
        List<Gender> genders = baseCodeRepository.getEnabledByBizType(Gender.class, new BizTypeAssoc(BIZTYPE_BENKE));
        Assert.assertEquals(genders.size(), 3);
        for (Gender gender : genders) {
            assertBaseCode(gender);
        }
        genders = baseCodeRepository.getEnabledByBizType(Gender.class, new BizTypeAssoc(BIZTYPE_ADMIN));
        Assert.assertEquals(genders.size(), 0);
    }

    @Test
    public void testInsert() throws Exception {
        // The constructor arguments are code, Chinese name and English name, as the getter checks
        // below confirm.
        Gender gender = new Gender("05", "性别1", "Gender1");
        // The business-type links travel with the entity, so insert must store them as well, since
        // the reloaded copy must carry exactly one.
        gender.getBizTypeAssocs().add(new BizTypeAssoc(1L));
        // insert returns the affected row count and writes the generated id back onto the passed
        // object, which the getById call below needs.
        int insert = baseCodeRepository.insert(gender);
        Assert.assertEquals(insert, 1);

        // Reloading through getById, instead of reusing the in-memory object, shows that the
        // values reached the database.
        Gender gender1 = baseCodeRepository.getById(Gender.class, gender.getId());
        Assert.assertEquals(gender1.getCode(), "05");
        Assert.assertEquals(gender1.getNameZh(), "性别1");
        Assert.assertEquals(gender1.getNameEn(), "Gender1");
        Assert.assertEquals(gender1.getBizTypeAssocs().size(), 1);

    }

    @Test(dependsOnMethods = {"testInsert"})
    public void testDelete() throws Exception {
        Gender gender = new Gender("06", "性别2", "Gender2");
        gender.getBizTypeAssocs().add(new BizTypeAssoc(BIZTYPE_BENKE));
        baseCodeRepository.insert(gender);

        // delete takes the whole entity. The row's absence is then checked by code, because
        // getByCode returns null when nothing matches.
        baseCodeRepository.delete(gender);
        Assert.assertNull(baseCodeRepository.getByCode(Gender.class, "06"));
    }

    @Test(dependsOnMethods = {"testInsert"})
    public void testDeleteById() throws Exception {
        Gender gender = new Gender("06", "性别2", "Gender2");
        gender.getBizTypeAssocs().add(new BizTypeAssoc(BIZTYPE_BENKE));
        baseCodeRepository.insert(gender);

        // deleteById depends on the id that insert wrote back onto the entity.
        baseCodeRepository.deleteById(Gender.class, gender.getId());
        Assert.assertNull(baseCodeRepository.getByCode(Gender.class, "06"));
    }

    @Test(dependsOnMethods = {"testInsert"})
    public void testDeleteByIds() throws Exception {
        Gender gender1 = new Gender("06", "性别2", "Gender2");
        gender1.getBizTypeAssocs().add(new BizTypeAssoc(BIZTYPE_BENKE));
        baseCodeRepository.insert(gender1);

        Gender gender2 = new Gender("07", "性别3", "Gender3");
        gender2.getBizTypeAssocs().add(new BizTypeAssoc(BIZTYPE_BENKE));
        baseCodeRepository.insert(gender2);


        // Both ids are removed in one call. getByCodes is expected to return an empty list rather
        // than null once no matching row remains.
        baseCodeRepository.deleteByIds(Gender.class, new Long[]{gender1.getId(), gender2.getId()});
        Assert.assertEquals(baseCodeRepository.getByCodes(Gender.class, new String[]{"06", "07"}).size(), 0);
    }

    @Test(dependsOnMethods = {"testInsert"})
    public void testDeleteByIds1() throws Exception {
        Gender gender1 = new Gender("06", "性别2", "Gender2");
        gender1.getBizTypeAssocs().add(new BizTypeAssoc(BIZTYPE_BENKE));
        baseCodeRepository.insert(gender1);

        Gender gender2 = new Gender("07", "性别3", "Gender3");
        gender2.getBizTypeAssocs().add(new BizTypeAssoc(BIZTYPE_BENKE));
        baseCodeRepository.insert(gender2);

        Set<Long> ids = new HashSet<>();
        ids.add(gender1.getId());
        ids.add(gender2.getId());
        baseCodeRepository.deleteByIds(Gender.class, ids);
        Assert.assertEquals(baseCodeRepository.getByCodes(Gender.class, new String[]{"06", "07"}).size(), 0);
    }

    @Test(dependsOnMethods = {"testInsert"})
    public void testDeleteByAssoc() throws Exception {
        Gender gender = new Gender("06", "性别2", "Gender2");
        gender.getBizTypeAssocs().add(new BizTypeAssoc(BIZTYPE_BENKE));
        baseCodeRepository.insert(gender);

        // deleteByAssoc finds the row from the assoc's id alone, so a new GenderAssoc built from
        // the inserted id is enough.
        baseCodeRepository.deleteByAssoc(new GenderAssoc(gender.getId()));

        Assert.assertNull(baseCodeRepository.getById(Gender.class, gender.getId()));
    }

    @Test(dependsOnMethods = {"testInsert"})
    public void testDeleteByAssocs() throws Exception {
        Gender gender1 = new Gender("06", "性别2", "Gender2");
        gender1.getBizTypeAssocs().add(new BizTypeAssoc(BIZTYPE_BENKE));
        baseCodeRepository.insert(gender1);

        Gender gender2 = new Gender("07", "性别3", "Gender3");
        gender2.getBizTypeAssocs().add(new BizTypeAssoc(BIZTYPE_BENKE));
        baseCodeRepository.insert(gender2);

        // The array overload of deleteByAssocs must remove both rows. Lookup by ids confirms this
        // with a count of zero.
        baseCodeRepository.deleteByAssocs(new GenderAssoc[]{new GenderAssoc(gender1.getId()), new GenderAssoc(gender2.getId())});
        Assert.assertEquals(baseCodeRepository.getByIds(Gender.class, new Long[]{gender1.getId(), gender2.getId()}).size(), 0);
    }

    @Test(dependsOnMethods = {"testInsert"})
    public void testDeleteByAssocs1() throws Exception {
        Gender gender1 = new Gender("06", "性别2", "Gender2");
        gender1.getBizTypeAssocs().add(new BizTypeAssoc(BIZTYPE_BENKE));
        baseCodeRepository.insert(gender1);

        Gender gender2 = new Gender("07", "性别3", "Gender3");
        gender2.getBizTypeAssocs().add(new BizTypeAssoc(BIZTYPE_BENKE));
        baseCodeRepository.insert(gender2);

        Set<GenderAssoc> genderAssocs = new HashSet<>();
        genderAssocs.add(new GenderAssoc(gender1.getId()));
        genderAssocs.add(new GenderAssoc(gender2.getId()));
        // Same check as above but through the Set overload, with the result confirmed by code
        // instead of by id.
        baseCodeRepository.deleteByAssocs(genderAssocs);
        Assert.assertEquals(baseCodeRepository.getByCodes(Gender.class, new String[]{"06", "07"}).size(), 0);
    }


    @Test(dependsOnMethods = {"testInsert"})
    public void testUpdate() throws Exception {
        Gender gender1 = new Gender("06", "性别2", "Gender2");
        // The row is inserted with no business-type links, so the update below is what adds its
        // first one.
        baseCodeRepository.insert(gender1);

        // g refers to the same object as gender1, not a copy, so it keeps the id assigned by
        // insert.
        Gender g = gender1;
        g.setCode("07");
        g.setNameZh("性别22");
        g.setNameEn("Gender22");
        g.setEnabled(true);
        g.getBizTypeAssocs().add(new BizTypeAssoc(BIZTYPE_BENKE));
        // update has to find the row by id, because the code itself changes from "06" to "07".
        baseCodeRepository.update(g);

        // After reload, only the code, the names and the enabled flag are checked; the added
        // business-type link is not asserted.
        Gender gender = baseCodeRepository.getById(Gender.class, g.getId());
        Assert.assertEquals(gender.getCode(), "07");
        Assert.assertEquals(gender.getNameZh(), "性别22");
        Assert.assertEquals(gender.getNameEn(), "Gender22");
        Assert.assertEquals(gender.isEnabled(), true);
    }

    // Shared checks for a base code read from seed data: it is present, has an id and a name, and
    // has exactly one business-type link.
    private void assertBaseCode(BaseCode baseCode) {
        Assert.assertNotNull(baseCode);
        Assert.assertNotNull(baseCode.getId());
        Assert.assertNotNull(baseCode.getName());
        Assert.assertNotNull(baseCode.getBizTypeAssocs());
        Assert.assertEquals(baseCode.getBizTypeAssocs().size(), 1);
    }

    @Test(dependsOnMethods = {"testInsert"})
    public void testIsUnique() throws Exception {
        Gender gender1 = new Gender("IS_UNIQUE_01", "性别2", "Gender2");
        baseCodeRepository.insert(gender1);

        // The third argument is an id to leave out of the check. A code no row uses is unique
        // whether or not anything is excluded.
        Assert.assertTrue(baseCodeRepository.isUnique(Gender.class, "IS_UNIQUE_02", null));
        Assert.assertTrue(baseCodeRepository.isUnique(Gender.class, "IS_UNIQUE_02", gender1.getId()));

        // IS_UNIQUE_01 belongs to gender1, so it is not unique with no exclusion. It counts as
        // unique once gender1's own id is excluded, as when the same row is saved again.
        Assert.assertFalse(baseCodeRepository.isUnique(Gender.class, "IS_UNIQUE_01", null));
        Assert.assertTrue(baseCodeRepository.isUnique(Gender.class, "IS_UNIQUE_01", gender1.getId()));
    }

}
