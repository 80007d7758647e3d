package com.mirario.eams.system.todo.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.todo.domain.model.Todo;

import lombok.val;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes = { FlywayIntegrationTestConfig.class })
@Test(groups = {"integration", "todo"})
public class TodoRepositoryIT extends FlywayIntegrationTests {

    @Autowired
    private TodoRepository todoRepository;

    @Autowired
    private TodoTestFactory todoTestFactory;

    private Todo lastModel;

    @Test
    public void testSave() throws Exception {
        val model = todoTestFactory.newRandom();

        // The model is saved through its own saveOrUpdate rather than through the repository.
        model.saveOrUpdate();

        lastModel = model;
    }

    @Test(dependsOnMethods = {"testSave"} )
    public void testGet() {
        Todo byId = todoRepository.getById(lastModel.getId());

        Assert.assertEquals(byId.getId(), lastModel.getId());
        Assert.assertEquals(byId.getTitle(), lastModel.getTitle());
        Assert.assertEquals(byId.getDescription(), lastModel.getDescription());
        Assert.assertEquals(byId.isDone(), lastModel.isDone());
        Assert.assertEquals(byId.getAssigneePersonAssoc(), lastModel.getAssigneePersonAssoc());
        Assert.assertEquals(byId.getCreateDateTime(), lastModel.getCreateDateTime());
        Assert.assertEquals(byId.getDoneDateTime(), lastModel.getDoneDateTime());
    }

    @Test(dependsOnMethods = {"testGet"} )
    public void testUpdate() {
        Todo byId = todoRepository.getById(lastModel.getId());

        todoTestFactory.randomSetProperty(byId);

        byId.saveOrUpdate();

        lastModel = byId;

        // Runs the same field-by-field comparison, now checking that the changed values were
        // stored.
        testGet();
    }

    @Test(dependsOnMethods = {"testUpdate"} )
    public void testDelete() {

        todoRepository.deleteById(lastModel.getId());

        // Re-reading the deleted id must return null rather than throw.
        Todo byId = todoRepository.getById(lastModel.getId());

        Assert.assertNull(byId);
    }

    @Test(dependsOnMethods = {"testDelete"} )
    public void testAdvanceQuery() {
        TodoQueryCmd queryCmd = new TodoQueryCmd();
        // Checks only that an empty query command runs without an exception, since the result is
        // not asserted.
        todoRepository.advanceQuery(queryCmd);
    }
}
