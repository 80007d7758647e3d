/*
 * Integration tests for TagRepository that run after the TagMapperIT group. The class-level @Test
 * makes both public methods TestNG tests without method annotations, and no order between them is
 * declared.
 */
package com.mirario.eams.system.tag.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.tag.domain.model.Tag;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = "tagRepository", dependsOnGroups = {"TagMapperIT"})
public class TagRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private TagRepository tagRepository;

    /**
     * 测试获取TagRepository的根实体Mapper
     * @throws Exception
     */
    public void testGetRootEntityMapper() throws Exception {
        // Casts the injected repository to TagRepositoryImpl to reach getRootEntityMapper.
        TagMapper rootEntityMapper = ((TagRepositoryImpl)tagRepository).getRootEntityMapper();
        Assert.assertNotNull(rootEntityMapper);
    }

    /**
     * 测试TagRepository的插入操作，插入后应生成id
     * @throws Exception
     */
    public void testInsert() throws Exception {
        Tag tag = new Tag();
        tag.setEntityType("student");
        tag.setNameZh("民族生1");
        tag.setNameEn("National Minorities1");
        // The id starts null, and insert is expected to assign it on the passed object, unlike the
        // mapper, which takes the id as a separate argument.
        Assert.assertNull(tag.getId());
        int insert = tagRepository.insert(tag);
        Assert.assertNotNull(tag.getId());
        Assert.assertEquals(insert, 1);
    }
}
