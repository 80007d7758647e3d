/*
 * Integration test that runs save, read, update, delete and query against
 * DormitoryRecordRepository, on a database prepared by the Flyway test base class. One entity is
 * passed between the tests through lastModel. The dependsOnMethods chain runs testSave, testGet,
 * testUpdate, testDelete and testAdvanceQuery in that order, and TestNG skips the later tests
 * after a failure.
 */
package com.mirario.eams.dormitoryrecord.domain.repo;

import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecord;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * DormitoryRecordRepository 的集成测试.
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "dormitoryRecord"})
public class DormitoryRecordRepositoryIT extends FlywayIntegrationTests {
	
	@Autowired
	private DormitoryRecordRepository dormitoryRecordRepository;
	
	@Autowired
	private DormitoryRecordTestFactory dormitoryRecordTestFactory;
	
	// Entity from the most recent save or update. It holds the id and expected field values for
	// the later tests, so it must be set by testSave first.
	private DormitoryRecord lastModel;
	
	@Test
	public void testSave() throws Exception {
		DormitoryRecord model = dormitoryRecordTestFactory.newRandom();
		model.saveOrUpdate();
		lastModel = model;
	}
	
	@Test(dependsOnMethods = "testSave")
	public void testGet() {
		// Loads the stored row by the id assigned on save and compares each listed field with the
		// in-memory entity.
		DormitoryRecord byId = dormitoryRecordRepository.getById(lastModel.getId());
		
		Assert.assertEquals(byId.getId() , lastModel.getId());
		Assert.assertEquals(byId.getOrders() , lastModel.getOrders());
		Assert.assertEquals(byId.getYears() , lastModel.getYears());
		Assert.assertEquals(byId.getYearsMonth() , lastModel.getYearsMonth());
		Assert.assertEquals(byId.getTypes() , lastModel.getTypes());
		Assert.assertEquals(byId.getAttachmentName() , lastModel.getAttachmentName());
	}
	
	@Test(dependsOnMethods = "testGet")
	public void testUpdate() {
		DormitoryRecord byId = dormitoryRecordRepository.getById(lastModel.getId());
		// This refill sets only plain fields, so the update creates no other rows.
		dormitoryRecordTestFactory.randomSetProperty(byId);
		byId.saveOrUpdate();
		lastModel = byId;
		// Re-runs the field comparison, now against the updated entity.
		testGet();
	}
	
	@Test(dependsOnMethods = "testUpdate")
	public void testDelete() {
		dormitoryRecordRepository.deleteById(lastModel.getId());
		
		// A deleted id is expected to read back as null rather than throw.
		DormitoryRecord byId = dormitoryRecordRepository.getById(lastModel.getId());
		Assert.assertNull(byId);
	}
	
	@Test(dependsOnMethods = "testDelete")
	public void testAdvanceQuery() {
		// Passes an empty query command with no assertion, so this only checks that the call
		// completes without an exception.
		DormitoryRecordQueryCmd queryCmd = new DormitoryRecordQueryCmd();
		dormitoryRecordRepository.advanceQuery(queryCmd);
	}

}
