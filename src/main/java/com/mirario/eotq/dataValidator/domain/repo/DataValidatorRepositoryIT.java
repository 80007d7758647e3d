/*
 * Integration test that runs a create, read, update and delete cycle on one DataValidator entity,
 * then runs a query. The dependsOnMethods chain fixes the order testSave, testGet, testUpdate,
 * testDelete, testAdvanceQuery. The tests share the lastModel field, so each step works on the
 * entity left by the step before. Test data comes from DataValidatorTestFactory.
 */
package com.mirario.eotq.dataValidator.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eotq.dataValidator.domain.model.DataValidator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@Test(groups = {"integration", "dataValidator"})
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
public class DataValidatorRepositoryIT extends FlywayIntegrationTests {
	@Autowired
	private DataValidatorRepository dataValidatorRepository;
	@Autowired
	private DataValidatorTestFactory dataValidatorTestFactory;
	// Set by testSave and replaced by testUpdate; testGet and testDelete look up the entity by its
	// id.
	private DataValidator lastModel;

    @Test
	public void testSave() throws Exception {
		DataValidator model = dataValidatorTestFactory.newRandom();
		model.saveOrUpdate();
		lastModel = model;
	}

	@Test(dependsOnMethods = "testSave")
	public void testGet() {
		DataValidator model = dataValidatorRepository.getById(lastModel.getId());
		Assert.assertEquals(model.getId(), lastModel.getId());
		Assert.assertEquals(model.getName(), lastModel.getName());
		Assert.assertEquals(model.getRule(), lastModel.getRule());
		Assert.assertEquals(model.getOrderBy(), lastModel.getOrderBy());
		Assert.assertEquals(model.getFailMsg(), lastModel.getFailMsg());
		Assert.assertEquals(model.getRuleType(), lastModel.getRuleType());
		Assert.assertEquals(model.getRuleText(), lastModel.getRuleText());
        // Compares field by field against the saved model, including the datawarehouse
        // association.
        Assert.assertEquals(model.getDatawarehouseAssoc(), lastModel.getDatawarehouseAssoc());
    }

	@Test(dependsOnMethods = "testGet")
	public void testUpdate() {
		DataValidator model = dataValidatorRepository.getById(lastModel.getId());
		dataValidatorTestFactory.randomSetProperty(model);
		model.saveOrUpdate();
		lastModel = model;

		// Reuses testGet to check that the reloaded entity matches the updated lastModel.
		testGet();
	}

	@Test(dependsOnMethods = "testUpdate")
	public void testDelete() {
		dataValidatorRepository.deleteById(lastModel.getId());
		DataValidator model = dataValidatorRepository.getById(lastModel.getId());
		// After deletion, getById is expected to return null rather than throw.
		Assert.assertNull(model);
	}

	@Test(dependsOnMethods = "testDelete")
	public void testAdvanceQuery() {
		DataValidatorQueryCmd advanceQueryCmd = new DataValidatorQueryCmd();
		// Has no assertions, so it passes unless a query with an empty command throws.
		dataValidatorRepository.advanceQuery(advanceQueryCmd);
	}
}
