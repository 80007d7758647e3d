/*
 * Integration tests run one ordered create, read, update, delete and query cycle against the
 * IndexsRulesSystem repository. TestNG dependsOnMethods chains the steps, and lastModel passes the
 * saved entity between them. Each model comes from IndexsRulesSystemTestFactory, so the model's
 * category association and its association to another rules system both name rows that already
 * exist.
 */
package com.mirario.eams.indexsrulesystem.domain.repo;

import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystem;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration", "indexsRulesSystem" })
public class IndexsRulesSystemRepositoryIT extends FlywayIntegrationTests {

  @Autowired
  private IndexsRulesSystemRepository indexsRulesSystemRepository;

  @Autowired
  private IndexsRulesSystemTestFactory indexsRulesSystemTestFactory;

  // Null until testSave has run. Every later step reads its id.
  private IndexsRulesSystem lastModel;

  // 新增
  @Test
  public void testSave() throws Exception {
    IndexsRulesSystem model = indexsRulesSystemTestFactory.newRandom();
    model.saveOrUpdate();
    lastModel = model;
  }

  // 获取
  @Test(dependsOnMethods = "testSave")
  public void testGet() {
    IndexsRulesSystem byId = indexsRulesSystemRepository.getById(lastModel.getId());

    Assert.assertEquals(byId.getId(), lastModel.getId());
    Assert.assertEquals(byId.getIndexCategoryAssoc(), lastModel.getIndexCategoryAssoc());
    // The association points to a second IndexsRulesSystem row, which the factory inserted
    // beforehand.
    Assert.assertEquals(byId.getIndexsRulesSystemAssoc(), lastModel.getIndexsRulesSystemAssoc());
    // settingOver is a random boolean, so this check passes by chance about half the time even if
    // the flag was not persisted.
    Assert.assertEquals(byId.getSettingOver(), lastModel.getSettingOver());
  }

  // 修改
  @Test(dependsOnMethods = "testGet")
  public void testUpdate() {
    IndexsRulesSystem byId = indexsRulesSystemRepository.getById(lastModel.getId());

    indexsRulesSystemTestFactory.randomSetProperty(byId);

    byId.saveOrUpdate();
    lastModel = byId;

    // The refill assigns a new category and a new linked rules system, so this read checks that
    // both changes were persisted.
    testGet();
  }

  // 删除
  @Test(dependsOnMethods = "testUpdate")
  public void testDelete() {
    indexsRulesSystemRepository.deleteById(lastModel.getId());
    IndexsRulesSystem byId = indexsRulesSystemRepository.getById(lastModel.getId());
    // A deleted id must make getById return null.
    Assert.assertNull(byId);
  }

  // 高级查询
  @Test(dependsOnMethods = "testDelete")
  public void testAdvanceQuery() {
    IndexsRulesSystemQueryCmd queryCmd = new IndexsRulesSystemQueryCmd();
    // The query command is left empty, and nothing about the result is asserted.
    indexsRulesSystemRepository.advanceQuery(queryCmd);
  }
}
