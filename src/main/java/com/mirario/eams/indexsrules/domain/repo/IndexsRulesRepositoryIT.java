/*
 * Integration tests run one ordered create, read, update, delete and query cycle against the
 * IndexsRules repository. TestNG dependsOnMethods chains the steps, and lastModel carries the
 * saved entity between them. Besides comparing fields, testGet checks through IndexsRepository
 * that the stored index association still resolves to an index row. Each model comes from
 * IndexsRulesTestFactory, which first inserts the index, rules system and assess rule system rows
 * that the model references.
 */
package com.mirario.eams.indexsrules.domain.repo;

import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration", "indexsRules" })
public class IndexsRulesRepositoryIT extends FlywayIntegrationTests {

  @Autowired
  private IndexsRulesRepository indexsRulesRepository;

  @Autowired
  private IndexsRulesTestFactory indexsRulesTestFactory;

  @Autowired
  private IndexsRepository indexsRepository;

  // Null until testSave has run. Every later step reads its id.
  private IndexsRules lastModel;

  // 新增
  @Test
  public void testSave() throws Exception {
    IndexsRules model = indexsRulesTestFactory.newRandom();
    // This save creates the row that every later step looks up by id.
    model.saveOrUpdate();
    lastModel = model;
  }

  // 获取
  @Test(dependsOnMethods = "testSave")
  public void testGet() {
    IndexsRules byId = indexsRulesRepository.getById(lastModel.getId());

    Assert.assertEquals(byId.getId(), lastModel.getId());
    Assert.assertEquals(byId.getIndexsAssoc(), lastModel.getIndexsAssoc());
    Assert.assertEquals(byId.getIndexsRulesSystemAssoc(), lastModel.getIndexsRulesSystemAssoc());
    Assert.assertEquals(byId.getAssessRuleSystemAssoc(), lastModel.getAssessRuleSystemAssoc());
    Assert.assertEquals(byId.getAssessRuleString(), lastModel.getAssessRuleString());
    // the index association names an index row
    Assert.assertNotNull(indexsRepository.getById(byId.getIndexsAssoc().getId()));
  }

  // 修改
  @Test(dependsOnMethods = "testGet")
  public void testUpdate() {
    IndexsRules byId = indexsRulesRepository.getById(lastModel.getId());

    indexsRulesTestFactory.randomSetProperty(byId);

    byId.saveOrUpdate();
    lastModel = byId;

    // Re-running the read also repeats the index-row lookup, now for the index inserted during the
    // refill.
    testGet();
  }

  // 删除
  @Test(dependsOnMethods = "testUpdate")
  public void testDelete() {
    indexsRulesRepository.deleteById(lastModel.getId());
    IndexsRules byId = indexsRulesRepository.getById(lastModel.getId());
    // A deleted id must make getById return null.
    Assert.assertNull(byId);
  }

  // 高级查询
  @Test(dependsOnMethods = "testDelete")
  public void testAdvanceQuery() {
    IndexsRulesQueryCmd queryCmd = new IndexsRulesQueryCmd();
    // The query command is left empty, and nothing about the result is asserted.
    indexsRulesRepository.advanceQuery(queryCmd);
  }
}
