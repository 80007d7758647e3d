/*
 * Walks one Announcement through its lifecycle in the Flyway-migrated test database: create, read,
 * update, delete, then a query with no criteria. The dependsOnMethods chain fixes that order. The
 * lastModel field carries the entity from each step to the next, so no step after testSave can run
 * alone.
 */
package com.mirario.eams.system.announcement.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.announcement.domain.model.Announcement;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * integration test class on AnnouncementRepository.
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"integration","announcement"})
public class AnnouncementRepositoryIT extends FlywayIntegrationTests {

	@Autowired
	private AnnouncementRepository announcementRepository;
	@Autowired
	private AnnouncementTestFactory announcementTestFactory;
	
	
	// Holds the most recently saved entity; set by testSave and replaced by testUpdate.
	private Announcement lastModel;
	
	@Test
	public void testSave() throws Exception {
		Announcement model = announcementTestFactory.newRandom();
		// testGet reads lastModel.getId(), so this save must leave the generated id set on this
		// same instance.
		model.saveOrUpdate();
		this.lastModel = model;
	}
	
	@Test(dependsOnMethods="testSave")
	public void testGet() {
		Announcement byId = announcementRepository.getById(lastModel.getId());
		Assert.assertEquals(byId.getId(),lastModel.getId());
		Assert.assertEquals(byId.getAnnouncementName(),lastModel.getAnnouncementName());
		Assert.assertEquals(byId.getAnnouncementInfo(),lastModel.getAnnouncementInfo());
		Assert.assertEquals(byId.getCreateTime(),lastModel.getCreateTime());
		Assert.assertEquals(byId.getRelatedDocumentsAddr(),lastModel.getRelatedDocumentsAddr());
		Assert.assertEquals(byId.getRoleAssoc(),lastModel.getRoleAssoc());
	}
	
	@Test(dependsOnMethods = "testGet")
	public void testUpdate() {
		Announcement byId = announcementRepository.getById(lastModel.getId());
		announcementTestFactory.randomSetProperty(byId);
		byId.saveOrUpdate();
		this.lastModel = byId;
		// Reuses testGet to compare a fresh read against the updated values now held in lastModel.
		testGet();
	}
	
	@Test(dependsOnMethods = "testUpdate")
	public void testDelete() {
		announcementRepository.deleteById(lastModel.getId());
		Announcement byId = announcementRepository.getById(lastModel.getId());
		// After deleteById, getById must return null rather than throw.
		Assert.assertNull(byId);
	}

	@Test(dependsOnMethods = "testDelete")
	public void testAdvanceQuery() {
		AnnouncementQueryCmd queryCmd = new AnnouncementQueryCmd();
		// With no criteria set, the test passes as long as the query does not throw.
		announcementRepository.advanceQuery(queryCmd);
	}
}
