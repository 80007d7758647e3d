package com.mirario.eams.system.todo.app;

import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.todo.app.viewmodel.TodoVm;
import com.mirario.eams.system.todo.domain.model.Todo;
import com.mirario.eams.system.todo.domain.model.TodoAssoc;
import com.mirario.eams.system.todo.domain.repo.TodoRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.joda.time.LocalDateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TodoServiceImpl implements TodoService {

    @Autowired
    private TodoRepository todoRepository;

    @Autowired
    private ObjectMapper mapper;

    @Override
    public List<TodoVm> getTodos(PersonAssoc assigneePersonAssoc) {
        return todoRepository.getOrderTodos(assigneePersonAssoc).stream()
                .map(todo -> mapper.map(todo, TodoVm.class))
                .collect(Collectors.toList());
    }

    @Override
    public void toggleDone(TodoAssoc todoAssoc) {
        Todo todo = todoRepository.getByAssoc(todoAssoc);
        todo.setDone(!todo.isDone());
        // Runs after the flip, so becoming done stamps the current time and becoming undone clears
        // it.
        todo.setDoneDateTime(todo.isDone() ? LocalDateTime.now() : null);
        todo.saveOrUpdate();
    }

    @Override
    public void assigneeTodo(TodoAssoc todoAssoc, Long assigneePersonId) {
        Todo todo = todoRepository.getByAssoc(todoAssoc);
        // Only the id is wrapped; the target person is not looked up or checked here.
        todo.setAssigneePersonAssoc(new PersonAssoc(assigneePersonId));
        todo.saveOrUpdate();
    }
}
