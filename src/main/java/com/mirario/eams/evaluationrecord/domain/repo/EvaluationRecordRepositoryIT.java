/*
 * Integration test that runs save, read, update, delete and query against
 * EvaluationRecordRepository, on a database prepared by the Flyway test base class. The tests
 * share one entity through lastModel. The dependsOnMethods chain orders them as testSave, testGet,
 * testUpdate, testDelete, testAdvanceQuery, and TestNG skips the rest after a failure.
 */
package com.mirario.eams.evaluationrecord.domain.repo;

import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecord;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * EvaluationRecordRepository 的集成测试.
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "evaluationRecord"})
public class EvaluationRecordRepositoryIT extends FlywayIntegrationTests {
	
	@Autowired
	private EvaluationRecordRepository evaluationRecordRepository;
	
	@Autowired
	private EvaluationRecordTestFactory evaluationRecordTestFactory;
	
	// Entity from the latest save or update. Later tests read its id, so testSave must have run
	// first.
	private EvaluationRecord lastModel;
	
	@Test
	public void testSave() throws Exception {
		EvaluationRecord model = evaluationRecordTestFactory.newRandom();
		model.saveOrUpdate();
		lastModel = model;
	}
	
	@Test(dependsOnMethods = "testSave")
	public void testGet() {
		// Reads the row by the id assigned on save. Only the id, school year and batch are
		// compared.
		EvaluationRecord byId = evaluationRecordRepository.getById(lastModel.getId());
		
		Assert.assertEquals(byId.getId() , lastModel.getId());
		Assert.assertEquals(byId.getSchoolYear() , lastModel.getSchoolYear());
		Assert.assertEquals(byId.getBatch() , lastModel.getBatch());
	}
	
	@Test(dependsOnMethods = "testGet")
	public void testUpdate() {
		EvaluationRecord byId = evaluationRecordRepository.getById(lastModel.getId());
		// Refills school year and batch with new random digits before saving.
		evaluationRecordTestFactory.randomSetProperty(byId);
		byId.saveOrUpdate();
		lastModel = byId;
		// Calls testGet to check that the updated values were stored.
		testGet();
	}
	
	@Test(dependsOnMethods = "testUpdate")
	public void testDelete() {
		evaluationRecordRepository.deleteById(lastModel.getId());
		
		// After the delete, getById is expected to return null.
		EvaluationRecord byId = evaluationRecordRepository.getById(lastModel.getId());
		Assert.assertNull(byId);
	}
	
	@Test(dependsOnMethods = "testDelete")
	public void testAdvanceQuery() {
		// Passes an empty query command without asserting the result, so this only checks that the
		// call completes without an exception.
		EvaluationRecordQueryCmd queryCmd = new EvaluationRecordQueryCmd();
		evaluationRecordRepository.advanceQuery(queryCmd);
	}

}
