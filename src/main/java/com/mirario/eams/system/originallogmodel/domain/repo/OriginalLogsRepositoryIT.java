/*
 * Integration test that saves a random OriginalLogs entry, reads it back, updates, deletes and
 * then queries it, in the order set by TestNG dependsOnMethods. A failed step skips every step
 * after it. OriginalLogsTestFactory supplies the values.
 */
package com.mirario.eams.system.originallogmodel.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogs;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration", "originalLogs" })
public class OriginalLogsRepositoryIT extends FlywayIntegrationTests {

	@Autowired private OriginalLogsRepository     originalLogsRepository;
	@Autowired private OriginalLogsTestFactory    originalLogsTestFactory;

	// Set by testSave and testUpdate; the later tests use its id, so running one of them alone
	// fails on a null field.
	private OriginalLogs lastModel;

	@Test
	public void testSave() throws Exception {
		OriginalLogs model = originalLogsTestFactory.newRandom();
		model.saveOrUpdate();

		lastModel = model;
	}

	@Test(dependsOnMethods = "testSave")
	public void testGet() {
		OriginalLogs model = originalLogsRepository.getById(lastModel.getId());

		Assert.assertEquals(model.getId(), lastModel.getId());
		Assert.assertEquals(model.getOperatePerson(), lastModel.getOperatePerson());
		Assert.assertEquals(model.getOperateTime(), lastModel.getOperateTime());
		Assert.assertEquals(model.getOperateType(), lastModel.getOperateType());
		Assert.assertEquals(model.getOperateTable(), lastModel.getOperateTable());
		Assert.assertEquals(model.getOperateContent(), lastModel.getOperateContent());
	}

	@Test(dependsOnMethods = "testGet")
	public void testUpdate() {
		OriginalLogs model = originalLogsRepository.getById(lastModel.getId());

		originalLogsTestFactory.randomSetProperty(model);
		model.saveOrUpdate();

		lastModel = model;

		// Repeats the comparison, so the updated values, not the originals, must be the ones read
		// back.
		testGet();
	}

	@Test(dependsOnMethods = "testUpdate")
	public void testDelete() {
		originalLogsRepository.deleteById(lastModel.getId());

		OriginalLogs model = originalLogsRepository.getById(lastModel.getId());

		Assert.assertNull(model);
	}

	@Test(dependsOnMethods = "testDelete")
	public void testAdvanceQuery() {
		OriginalLogsQueryCmd queryCmd = new OriginalLogsQueryCmd();
		// An empty command with no assertion, so the test only checks that advanceQuery does not
		// throw.
		originalLogsRepository.advanceQuery(queryCmd);
	}

}
