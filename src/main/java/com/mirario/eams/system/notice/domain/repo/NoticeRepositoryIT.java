/*
 * Integration test that takes one Notice through save, read back, update, delete and query against
 * the context built by FlywayIntegrationTestConfig. TestNG dependsOnMethods fixes that order and
 * skips later steps once one fails. NoticeTestFactory supplies the random field values.
 */
package com.mirario.eams.system.notice.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.notice.domain.model.Notice;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = { "integration", "notice" })
public class NoticeRepositoryIT extends FlywayIntegrationTests {

	@Autowired private NoticeRepository     noticeRepository;
	@Autowired private NoticeTestFactory    noticeTestFactory;

	// Entity from the latest save or update, which hands it from one test to the next; the later
	// tests read its id, so running one of them alone fails with a NullPointerException.
	private Notice lastModel;

	@Test
	public void testSave() throws Exception {
		Notice model = noticeTestFactory.newRandom();
		model.saveOrUpdate();

		lastModel = model;
	}

	@Test(dependsOnMethods = "testSave")
	public void testGet() {
		Notice model = noticeRepository.getById(lastModel.getId());

		Assert.assertEquals(model.getId(), lastModel.getId());
		Assert.assertEquals(model.getNorm(), lastModel.getNorm());
		Assert.assertEquals(model.getNormSuperior(), lastModel.getNormSuperior());
		Assert.assertEquals(model.getApplicationType(), lastModel.getApplicationType());
		Assert.assertEquals(model.getTasksAssigned(), lastModel.getTasksAssigned());
		Assert.assertEquals(model.getStartEndTime(), lastModel.getStartEndTime());
		Assert.assertEquals(model.getOriginalCollector(), lastModel.getOriginalCollector());
		Assert.assertEquals(model.getFirstTrial(), lastModel.getFirstTrial());
		Assert.assertEquals(model.getApplicationReason(), lastModel.getApplicationReason());
		Assert.assertEquals(model.getApplicationTime(), lastModel.getApplicationTime());
		Assert.assertEquals(model.getNormStatus(), lastModel.getNormStatus());
		Assert.assertEquals(model.getNormRole(), lastModel.getNormRole());
	}

	@Test(dependsOnMethods = "testGet")
	public void testUpdate() {
		Notice model = noticeRepository.getById(lastModel.getId());

		noticeTestFactory.randomSetProperty(model);
		model.saveOrUpdate();

		lastModel = model;

		// Runs the field comparison again, so the new random values, not those from testSave, must
		// come back from the database.
		testGet();
	}

	@Test(dependsOnMethods = "testUpdate")
	public void testDelete() {
		noticeRepository.deleteById(lastModel.getId());

		// After the delete, getById must return null for the missing id rather than throw.
		Notice model = noticeRepository.getById(lastModel.getId());

		Assert.assertNull(model);
	}

	@Test(dependsOnMethods = "testDelete")
	public void testAdvanceQuery() {
		NoticeQueryCmd queryCmd = new NoticeQueryCmd();
		// Uses an empty query command and asserts nothing, so the test passes as long as the query
		// runs without an exception.
		noticeRepository.advanceQuery(queryCmd);
	}

}
