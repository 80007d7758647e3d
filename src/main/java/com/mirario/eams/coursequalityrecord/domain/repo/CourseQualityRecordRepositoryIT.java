/*
 * Integration test for CourseQualityRecordRepository that runs a save, read-back, update, delete
 * and advanced-query chain. TestNG's dependsOnMethods fixes the order and skips later steps when
 * one fails. The lastModel field hands the current entity from step to step on the one test
 * instance.
 */
package com.mirario.eams.coursequalityrecord.domain.repo;

import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecord;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups={"integration", "courseQualityRecord"})
public class CourseQualityRecordRepositoryIT extends FlywayIntegrationTests {

	@Autowired private CourseQualityRecordRepository courseQualityRecordRepository;
	@Autowired private CourseQualityRecordTestFactory courseQualityRecordTestFactory;
	
	// Set by testSave and replaced by testUpdate; the later tests read its id.
	private CourseQualityRecord lastModel;
	
    @Test
    public void testSave() throws Exception {
    	CourseQualityRecord model = courseQualityRecordTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    // Compares the id and the five fields that CourseQualityRecordTestFactory randomises, between
    // the freshly loaded row and lastModel.
    @Test(dependsOnMethods="testSave")
    public void testGet() {
        CourseQualityRecord _model = courseQualityRecordRepository.getById(lastModel.getId());
        Assert.assertEquals(_model.getId(), lastModel.getId());
        Assert.assertEquals(_model.getOrders(), lastModel.getOrders());
        Assert.assertEquals(_model.getYears(), lastModel.getYears());
        Assert.assertEquals(_model.getYearsMonth(), lastModel.getYearsMonth());
        Assert.assertEquals(_model.getTypes(), lastModel.getTypes());
        Assert.assertEquals(_model.getAttachmentName(), lastModel.getAttachmentName());
    }

    @Test(dependsOnMethods="testGet")
    public void testUpdate() {
        CourseQualityRecord _model = courseQualityRecordRepository.getById(lastModel.getId());
        courseQualityRecordTestFactory.randomSetProperty(_model);
        _model.saveOrUpdate();
        lastModel = _model;
        // Calling testGet directly re-runs the comparison against the updated values.
        testGet();
    }

    @Test(dependsOnMethods="testUpdate")
    public void testDelete() {
        courseQualityRecordRepository.deleteById(lastModel.getId());
        // A null result here is the sign that deleteById removed the row.
        CourseQualityRecord _model = courseQualityRecordRepository.getById(lastModel.getId());
        Assert.assertNull(_model);
    }

    @Test(dependsOnMethods="testDelete")
    public void testAdvanceQuery() {
        // An empty query command is used, and nothing is asserted about the result.
        CourseQualityRecordQueryCmd queryCmd =  new CourseQualityRecordQueryCmd();
        courseQualityRecordRepository.advanceQuery(queryCmd);
    }
}
