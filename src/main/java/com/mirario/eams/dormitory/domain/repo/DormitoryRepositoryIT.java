/*
 * Integration test that runs save, read, update, delete and query against DormitoryRepository, on
 * a database prepared by the Flyway test base class. The tests share one entity through lastModel.
 * The dependsOnMethods chain fixes their order: testSave, testGet, testUpdate, testDelete, then
 * testAdvanceQuery. If one fails, TestNG skips the later ones. Entities come from
 * DormitoryTestFactory, which also inserts a linked dormitory record each time it fills a
 * dormitory.
 */
package com.mirario.eams.dormitory.domain.repo;

import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * DormitoryRepository 的集成测试.
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration", "dormitory"})
public class DormitoryRepositoryIT extends FlywayIntegrationTests {
	
	@Autowired
	private DormitoryRepository dormitoryRepository;
	
	@Autowired
	private DormitoryTestFactory dormitoryTestFactory;
	
	// Entity from the most recent save or update. Later tests read its id and fields, so they only
	// work after testSave has set it.
	private Dormitory lastModel;
	
	@Test
	public void testSave() throws Exception {
		Dormitory model = dormitoryTestFactory.newRandom();
		model.saveOrUpdate();
		lastModel = model;
	}
	
	@Test(dependsOnMethods = "testSave")
	public void testGet() {
		// Reads the row back by the id assigned on save. Each listed field is compared with the
		// in-memory entity; the association check relies on DormitoryRecordAssoc's equals.
		Dormitory byId = dormitoryRepository.getById(lastModel.getId());
		
		Assert.assertEquals(byId.getId() , lastModel.getId());
		Assert.assertEquals(byId.getOrders() , lastModel.getOrders());
		Assert.assertEquals(byId.getDormitoryRecordAssoc() , lastModel.getDormitoryRecordAssoc());
		Assert.assertEquals(byId.getDepartmentCode() , lastModel.getDepartmentCode());
		Assert.assertEquals(byId.getDepartmentName() , lastModel.getDepartmentName());
		Assert.assertEquals(byId.getTotalNum() , lastModel.getTotalNum());
		Assert.assertEquals(byId.getRewardNum() , lastModel.getRewardNum());
		Assert.assertEquals(byId.getRewardTimes() , lastModel.getRewardTimes());
		Assert.assertEquals(byId.getBrokenRulesMun() , lastModel.getBrokenRulesMun());
		Assert.assertEquals(byId.getExt() , lastModel.getExt());
	}
	
	@Test(dependsOnMethods = "testGet")
	public void testUpdate() {
		Dormitory byId = dormitoryRepository.getById(lastModel.getId());
		// randomSetProperty inserts a new dormitory record, so the update changes the association
		// as well as the plain fields.
		dormitoryTestFactory.randomSetProperty(byId);
		byId.saveOrUpdate();
		lastModel = byId;
		// Calls testGet directly, so the same field comparison runs against the updated entity now
		// held in lastModel.
		testGet();
	}
	
	@Test(dependsOnMethods = "testUpdate")
	public void testDelete() {
		dormitoryRepository.deleteById(lastModel.getId());
		
		// After the delete, getById is expected to return null for the removed id rather than
		// throw.
		Dormitory byId = dormitoryRepository.getById(lastModel.getId());
		Assert.assertNull(byId);
	}
	
	@Test(dependsOnMethods = "testDelete")
	public void testAdvanceQuery() {
		// Passes an empty query command. The result is not asserted, so this only checks that the
		// call completes without an exception.
		DormitoryQueryCmd queryCmd = new DormitoryQueryCmd();
		dormitoryRepository.advanceQuery(queryCmd);
	}

}
