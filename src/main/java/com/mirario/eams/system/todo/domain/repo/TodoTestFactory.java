package com.mirario.eams.system.todo.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.repo.PersonTestFactory;
import com.mirario.eams.system.todo.domain.model.Todo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TodoTestFactory implements DomainTestFactory<Todo> {

    @Autowired
    private TodoRepository todoRepository;

    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;

    @Autowired
    private PersonTestFactory personTestFactory;


    @Override
	public Todo newRandom() {
        Todo model = todoRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public Todo newRandomAndInsert() {
        Todo model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(Todo model) {
        // Title, uri and description each get a 10-character random numeric string.
        model.setTitle(RandomGenerator.randomStringNumeric(10));
        model.setUri(RandomGenerator.randomStringNumeric(10));
        model.setDescription(RandomGenerator.randomStringNumeric(10));
        model.setDone(RandomGenerator.nextBoolean());
        // Each call saves a new random person and links to it by id, so every fill also writes a
        // person row.
        model.setAssigneePersonAssoc(new PersonAssoc(personTestFactory.newRandomAndInsert().getId()));
        model.setCreateDateTime(RandomGenerator.randomLocalDateTime());
        // The done time is drawn on its own, so it is not tied to the done flag or the create
        // time.
        model.setDoneDateTime(RandomGenerator.randomLocalDateTime());
    }
}
