/*
 * Integration tests run one ordered create, read, update, delete and query cycle against the
 * AssessRuleSystem repository on a Flyway-managed test database. TestNG dependsOnMethods fixes the
 * order testSave, testGet, testUpdate, testDelete, testAdvanceQuery, and a failed step skips every
 * step after it. The lastModel field carries the entity from step to step: testSave and testUpdate
 * write it, while testGet and testDelete look rows up by its id. AssessRuleSystemTestFactory
 * supplies the random field values.
 */
package com.mirario.eams.assessrulesystem.domain.repo;

import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystem;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration", "assessRuleSystem" })
public class AssessRuleSystemRepositoryIT extends FlywayIntegrationTests {

  @Autowired
  private AssessRuleSystemRepository assessRuleSystemRepository;

  @Autowired
  private AssessRuleSystemTestFactory assessRuleSystemTestFactory;

  // Holds state across test methods, so it stays null until testSave has run.
  private AssessRuleSystem lastModel;

  // 新增
  @Test
  public void testSave() throws Exception {
    AssessRuleSystem model = assessRuleSystemTestFactory.newRandom();
    // newRandom only builds the model, and this save creates the row that every later step looks
    // up by id.
    model.saveOrUpdate();
    lastModel = model;
  }

  // 获取
  @Test(dependsOnMethods = "testSave")
  public void testGet() {
    AssessRuleSystem byId = assessRuleSystemRepository.getById(lastModel.getId());

    Assert.assertEquals(byId.getId(), lastModel.getId());
    Assert.assertEquals(byId.getName(), lastModel.getName());
    Assert.assertEquals(byId.getContent(), lastModel.getContent());
    Assert.assertEquals(byId.getSetup(), lastModel.getSetup());
    // Both dates come from RandomGenerator.randomLocalDate, so a read that ignored the saved
    // values would be unlikely to match.
    Assert.assertEquals(byId.getCreateDate(), lastModel.getCreateDate());
    Assert.assertEquals(byId.getUpdateDate(), lastModel.getUpdateDate());
    Assert.assertEquals(byId.getAccountAssoc(), lastModel.getAccountAssoc());
  }

  // 修改
  @Test(dependsOnMethods = "testGet")
  public void testUpdate() {
    AssessRuleSystem byId = assessRuleSystemRepository.getById(lastModel.getId());

    assessRuleSystemTestFactory.randomSetProperty(byId);

    byId.saveOrUpdate();
    lastModel = byId;

    // Re-running the read checks that every field overwritten by randomSetProperty, including the
    // newly inserted account, was persisted.
    testGet();
  }

  // 删除
  @Test(dependsOnMethods = "testUpdate")
  public void testDelete() {
    assessRuleSystemRepository.deleteById(lastModel.getId());
    AssessRuleSystem byId = assessRuleSystemRepository.getById(lastModel.getId());
    // A deleted id must make getById return null rather than an old entity.
    Assert.assertNull(byId);
  }

  // 高级查询
  @Test(dependsOnMethods = "testDelete")
  public void testAdvanceQuery() {
    AssessRuleSystemQueryCmd queryCmd = new AssessRuleSystemQueryCmd();
    // The query command is left empty, and nothing about the result is asserted.
    assessRuleSystemRepository.advanceQuery(queryCmd);
  }
}
