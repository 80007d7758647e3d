/*
 * Checks that BizTypeRepository is backed by BizTypeRepositoryImpl with a mapper, and that its
 * insert assigns an id to the entity. dependsOnGroups makes it run after the BizTypeMapperIT
 * tests, and the class-level @Test turns each public method into a test.
 */
package com.mirario.eams.system.biztype.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.biztype.domain.model.BizType;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(
    groups = "BizTypeRepositoryIT",
    dependsOnGroups = "BizTypeMapperIT"
)
public class BizTypeRepositoryIT extends FlywayIntegrationTests {

    @Autowired private BizTypeRepository bizTypeRepository;

    public void testGetRootEntityMapper() throws Exception {
        // The cast throws ClassCastException if another implementation is injected.
        BizTypeMapper rootEntityMapper = ((BizTypeRepositoryImpl)bizTypeRepository).getRootEntityMapper();
        Assert.assertNotNull(rootEntityMapper);
    }

    public void testInsert() throws Exception {
        BizType tag = new BizType();
        tag.setNameZh("民族生");
        tag.setNameEn("National Minorities");
        // Unlike the mapper, the repository takes no id: it is null before insert and must be set
        // on the same object afterwards.
        Assert.assertNull(tag.getId());
        int insert = bizTypeRepository.insert(tag);
        Assert.assertNotNull(tag.getId());
        Assert.assertEquals(insert, 1);
    }

}
