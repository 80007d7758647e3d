/*
 * Integration test for CourseQualityRepository that follows a save, read, update, delete and query
 * chain. Ordering comes from dependsOnMethods, and lastModel passes the entity between steps on
 * the single TestNG instance. Building a random CourseQuality also inserts a CourseQualityRecord
 * through the test factory, so these tests write to that record table as well.
 */
package com.mirario.eams.coursequality.domain.repo;

import com.mirario.eams.coursequality.domain.model.CourseQuality;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups={"integration", "courseQuality"})
public class CourseQualityRepositoryIT extends FlywayIntegrationTests {

	@Autowired private CourseQualityRepository courseQualityRepository;
	@Autowired private CourseQualityTestFactory courseQualityTestFactory;
	
	private CourseQuality lastModel;
	
    @Test
    public void testSave() throws Exception {
    	CourseQuality model = courseQualityTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    // The association is checked with assertEquals on the CourseQualityRecordAssoc objects
    // themselves, so the result depends on how that class defines equality.
    @Test(dependsOnMethods="testSave")
    public void testGet() {
        CourseQuality _model = courseQualityRepository.getById(lastModel.getId());
        Assert.assertEquals(_model.getId(), lastModel.getId());
        Assert.assertEquals(_model.getOrders(), lastModel.getOrders());
        Assert.assertEquals(_model.getCourseQualityRecordAssoc(), lastModel.getCourseQualityRecordAssoc());
        Assert.assertEquals(_model.getDepartmentCode(), lastModel.getDepartmentCode());
        Assert.assertEquals(_model.getDepartmentName(), lastModel.getDepartmentName());
        Assert.assertEquals(_model.getCourseCode(), lastModel.getCourseCode());
        Assert.assertEquals(_model.getCourseName(), lastModel.getCourseName());
        Assert.assertEquals(_model.getTeacher(), lastModel.getTeacher());
        Assert.assertEquals(_model.getScore(), lastModel.getScore());
        Assert.assertEquals(_model.getExt(), lastModel.getExt());
    }

    @Test(dependsOnMethods="testGet")
    public void testUpdate() {
        CourseQuality _model = courseQualityRepository.getById(lastModel.getId());
        // Randomising inserts a fresh CourseQualityRecord, so the update also moves the
        // association to a new record id.
        courseQualityTestFactory.randomSetProperty(_model);
        _model.saveOrUpdate();
        lastModel = _model;
        testGet();
    }

    @Test(dependsOnMethods="testUpdate")
    public void testDelete() {
        // Only the CourseQuality row is deleted here, and the null check below covers that row
        // alone.
        courseQualityRepository.deleteById(lastModel.getId());
        CourseQuality _model = courseQualityRepository.getById(lastModel.getId());
        Assert.assertNull(_model);
    }

    @Test(dependsOnMethods="testDelete")
    public void testAdvanceQuery() {
        // No filters are set, so success means only that advanceQuery returned without an
        // exception.
        CourseQualityQueryCmd queryCmd =  new CourseQualityQueryCmd();
        courseQualityRepository.advanceQuery(queryCmd);
    }
}
