/*
 * Integration tests for TagMapper that insert tags, business types and the links between them
 * directly through the mappers, then check reads, updates and deletes. The class runs only after
 * the BizTypeMapperIT group because it writes business types with BizTypeMapper, and
 * dependsOnMethods runs its tests one after another. Each test takes fresh ids from nextId and
 * creates its own business types, so rows left by earlier tests do not change later counts. The
 * mapper insert calls take the id as an argument separate from the Tag object.
 */
package com.mirario.eams.system.tag.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.repo.BizTypeMapper;
import com.mirario.eams.system.tag.domain.model.Tag;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = "TagMapperIT",dependsOnGroups = "BizTypeMapperIT")
public class TagMapperIT extends FlywayIntegrationTests {

    @Autowired private TagMapper tagMapper;
    @Autowired private BizTypeMapper bizTypeMapper;

    /**
     * 测试TagMapper的id生成策略
     */
    @Test
    public void testNextId() {
        long id = tagMapper.nextId();
        // Only checks that the generated id is non-zero; nothing else about the sequence is
        // asserted.
        Assert.assertNotEquals(0L, id);
    }

    /**
     * 测试插入操作
     */
    @Test (dependsOnMethods = "testNextId")
    public void testInsert() {
        long id = tagMapper.nextId();
        Tag tag = new Tag();
        tag.setEntityType("student");
        tag.setNameZh("民族生");
        tag.setNameEn("National Minorities");

        // insert returns the affected row count, so exactly one row is expected.
        int insert = tagMapper.insert(id, tag);
        Assert.assertEquals(insert, 1);
    }

    /**
     * 测试getById操作
     * @throws Exception
     */
    @Test (dependsOnMethods = "testInsert")
    public void testGet() throws Exception {
        Long id = tagMapper.nextId();
        Tag tag = new Tag("体育生", "Athlete");
        tag.setEntityType("student");
        tagMapper.insert(id, tag);

        long bizTypeId1 = bizTypeMapper.nextId();
        BizType bizType1 = new BizType("本科业务", "Under Graduate Business");
        bizTypeMapper.insert(bizTypeId1, bizType1);
        long bizTypeId2 = bizTypeMapper.nextId();
        BizType bizType2 = new BizType("研究生业务", "Graduate Business");
        bizTypeMapper.insert(bizTypeId2, bizType2);

        // These add two link rows for the one tag, and getById is expected to load both into
        // getBizTypeAssocs, giving a size of 2.
        tagMapper.insertBizTypeAssoc(id,bizTypeId1);
        tagMapper.insertBizTypeAssoc(id,bizTypeId2);

        tag = tagMapper.getById(id);

        Assert.assertEquals(tag.getId(),id);
        // Names from the two-argument constructor come back by locale: the first argument for
        // Chinese and the second for English.
        Assert.assertEquals(tag.getName(Locale.CHINESE),"体育生");
        Assert.assertEquals(tag.getName(Locale.ENGLISH),"Athlete");
        Assert.assertEquals(tag.getEntityType(),"student");

        Assert.assertEquals(tag.getBizTypeAssocs().size(),2);
    }

    /**
     * 测试getByBizTypeAndEntityType操作
     * @throws Exception
     */
    @Test(dependsOnMethods = "testGet")
    public void testGetByBizTypeAndEntityType() throws Exception {

        //  两个教师标签
        Long tagId1 = tagMapper.nextId();
        Tag tag1 = new Tag("体育生", "Athlete");
        tag1.setEntityType("teach"); //  教师
        tagMapper.insert(tagId1, tag1);
        Long tagId2 = tagMapper.nextId();
        Tag tag2 = new Tag("体育生2", "Athlete2");
        tag2.setEntityType("teach"); //  教师
        tagMapper.insert(tagId2, tag2);

        // 业务类型
        long bizTypeId1 = bizTypeMapper.nextId();
        BizType bizType1 = new BizType("本科业务", "Under Graduate Business");
        bizTypeMapper.insert(bizTypeId1, bizType1);
        long bizTypeId2 = bizTypeMapper.nextId();
        BizType bizType2 = new BizType("研究生业务", "Graduate Business");
        bizTypeMapper.insert(bizTypeId2, bizType2);

        // 关联业务类型
        tagMapper.insertBizTypeAssoc(tagId1,bizTypeId1);
        tagMapper.insertBizTypeAssoc(tagId1,bizTypeId2);
        // tagId2关联一个业务类型
        tagMapper.insertBizTypeAssoc(tagId2,bizTypeId2);

        // 查询本科业务下的教师标签
        List<Tag> tags = tagMapper.getByBizTypeAndEntityType(bizTypeId1, "teach");
        Assert.assertEquals(tags.size(),1);
        Assert.assertEquals(tags.get(0).getBizTypeAssocs().size(),2);

        // 查询研究生业务下的教师标签
        tags = tagMapper.getByBizTypeAndEntityType(bizTypeId2, "teach");
        Assert.assertEquals(tags.size(),2);
        for (Tag tag :
                tags) {
            if (tag.getId().equals(tagId1)){
                Assert.assertEquals(tag.getBizTypeAssocs().size(),2);
            }
            if (tag.getId().equals(tagId2)){
                Assert.assertEquals(tag.getBizTypeAssocs().size(),1);
            }
        }
    }

    /**
     * 测试getByIds操作
     * @throws Exception
     */
    @Test (dependsOnMethods = "testGetByBizTypeAndEntityType")
    public void testGetByIds() throws Exception {
        Long tagId1 = tagMapper.nextId();
        Tag tag1 = new Tag("体育生21", "Athlete");
        tag1.setEntityType("teach");
        // The id is also set on the local object so it carries the same id as the row read back.
        tag1.setId(tagId1);
        tagMapper.insert(tagId1, tag1);
        Long tagId2 = tagMapper.nextId();
        Tag tag2 = new Tag("体育生22", "Athlete2");
        tag2.setId(tagId2);
        tag2.setEntityType("teach");
        tagMapper.insert(tagId2, tag2);

        List<Tag> tags = new ArrayList<Tag>();
        tags.add(tag1);
        tags.add(tag2);
        List<Tag> tags2 = tagMapper.getByIds(new Long[]{tagId1, tagId2});
        // Passes when every tag read back equals one of the two local objects, so the result
        // depends on how Tag defines equals.
        Assert.assertTrue(tags.containsAll(tags2));
    }

    /**
     * 测试update操作
     * @throws Exception
     */
    @Test (dependsOnMethods = "testGetByIds")
    public void testUpdate() throws Exception {

        Long tagId1 = tagMapper.nextId();
        Tag tag1 = new Tag("体育生11", "Athlete");
        tag1.setId(tagId1);
        tag1.setEntityType("teach");
        tagMapper.insert(tagId1, tag1);
        // Appends _mod to the current Chinese name; update takes only the Tag, which is why tag1
        // carries its id here.
        tag1.setNameZh(tag1.getName(Locale.CHINESE)+"_mod");
        int update = tagMapper.update(tag1);
        Assert.assertNotEquals(update,0);

        Tag tag2 = tagMapper.getById(tagId1);
        Assert.assertTrue(tag2.getName(Locale.CHINESE).endsWith("_mod"));
    }

    /**
     * 测试deleteById操作
     * @throws Exception
     */
    @Test (dependsOnMethods = "testUpdate")
    public void testDeleteById() throws Exception {
        Long tagId1 = tagMapper.nextId();
        Tag tag1 = new Tag("体育生41", "Athlete");
        tag1.setId(tagId1);
        tag1.setEntityType("teach");
        tagMapper.insert(tagId1, tag1);

        // 业务类型
        long bizTypeId1 = bizTypeMapper.nextId();
        BizType bizType1 = new BizType("本科业务", "Under Graduate Business");
        bizTypeMapper.insert(bizTypeId1, bizType1);

        tagMapper.insertBizTypeAssoc(tagId1,bizTypeId1);
        // The tag's business-type links are removed before the tag row itself, and
        // deleteBizTypeAssoc takes an array of tag ids.
        tagMapper.deleteBizTypeAssoc(new Long[]{tagId1});
        int delete = tagMapper.deleteById(tagId1);
        Assert.assertNotEquals(delete,0);

        Tag tag2 = tagMapper.getById(tagId1);
        // A deleted id reads back as null.
        Assert.assertNull(tag2);
    }

    /**
     * 测试deleteByIds操作
     * @throws Exception
     */
    @Test (dependsOnMethods = "testDeleteById")
    public void testDeleteByIds() throws Exception {
        // Two fresh ids taken up front serve both as the row ids and as the argument to the
        // deletes below.
        Long[] ids = {tagMapper.nextId(),tagMapper.nextId()};

        Tag tag1 = new Tag();
        tag1.setId(ids[0]);
        tag1.setEntityType("student");
        tag1.setNameZh("体育生31");
        tag1.setNameEn("Athlete");
        tagMapper.insert(ids[0], tag1);

        Tag tag2 = new Tag();
        tag2.setId(ids[1]);
        tag2.setEntityType("student");
        tag2.setNameZh("民族生32");
        tag2.setNameEn("National Minorities");
        tagMapper.insert(ids[1], tag2);

        // Clears links for both ids, as in testDeleteById, even though no links were inserted for
        // these tags.
        tagMapper.deleteBizTypeAssoc(ids);

        int delete = tagMapper.deleteByIds(ids);
        // deleteByIds returns the total rows removed, one per id here.
        Assert.assertEquals(delete,2);
    }
}
