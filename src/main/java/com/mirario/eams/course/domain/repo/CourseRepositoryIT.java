/*
 * Integration test for CourseRepository that walks one random Course through save, read-back,
 * update, delete and an unfiltered advanced query. The tests form a chain through
 * dependsOnMethods, so TestNG runs them in that order and skips the later ones if an earlier one
 * fails. The lastModel field carries the entity from each step to the next, because TestNG runs
 * all the methods on a single instance of the class.
 */
package com.mirario.eams.course.domain.repo;

import com.mirario.eams.course.domain.model.Course;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups={"integration", "course"})
public class CourseRepositoryIT extends FlywayIntegrationTests {

	@Autowired private CourseRepository courseRepository;
	@Autowired private CourseTestFactory courseTestFactory;
	
	// The last entity written by the chain; it stays null until testSave has run.
	private Course lastModel;
	
    @Test
    public void testSave() throws Exception {
    	Course model = courseTestFactory.newRandom();
        model.saveOrUpdate();
        lastModel = model;
    }

    // Reads the row back by id and compares it field by field with the in-memory copy. addTime is
    // compared even though CourseTestFactory never sets it.
    @Test(dependsOnMethods="testSave")
    public void testGet() {
        Course _model = courseRepository.getById(lastModel.getId());
        Assert.assertEquals(_model.getId(), lastModel.getId());
        Assert.assertEquals(_model.getYears(), lastModel.getYears());
        Assert.assertEquals(_model.getBatch(), lastModel.getBatch());
        Assert.assertEquals(_model.getName(), lastModel.getName());
        Assert.assertEquals(_model.getCredit(), lastModel.getCredit());
        Assert.assertEquals(_model.getCid(), lastModel.getCid());
        Assert.assertEquals(_model.getTeachname(), lastModel.getTeachname());
        Assert.assertEquals(_model.getTeachid(), lastModel.getTeachid());
        Assert.assertEquals(_model.getAddTime(), lastModel.getAddTime());
        Assert.assertEquals(_model.getUserName(), lastModel.getUserName());
    }

    @Test(dependsOnMethods="testGet")
    public void testUpdate() {
        Course _model = courseRepository.getById(lastModel.getId());
        courseTestFactory.randomSetProperty(_model);
        _model.saveOrUpdate();
        lastModel = _model;
        // Reuses testGet to check that the newly randomised values reached the database.
        testGet();
    }

    @Test(dependsOnMethods="testUpdate")
    public void testDelete() {
        // The test expects getById to return null, rather than throw, for an id that no longer
        // exists.
        courseRepository.deleteById(lastModel.getId());
        Course _model = courseRepository.getById(lastModel.getId());
        Assert.assertNull(_model);
    }

    @Test(dependsOnMethods="testDelete")
    public void testAdvanceQuery() {
        // An empty command sets no filters, and nothing is asserted, so the test only checks that
        // the query runs without throwing.
        CourseQueryCmd queryCmd =  new CourseQueryCmd();
        courseRepository.advanceQuery(queryCmd);
    }
}
