package com.mirario.eams.system.todo.app;

import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.todo.app.viewmodel.TodoVm;
import com.mirario.eams.system.todo.domain.model.TodoAssoc;

import java.util.List;

/**
 * 待办事项: a person's list, marking one done or not done, handing one to another person.
 */
public interface TodoService {

    List<TodoVm> getTodos(PersonAssoc assigneePersonAssoc);

    void toggleDone(TodoAssoc todoAssoc);

    void assigneeTodo(TodoAssoc todoAssoc, Long assigneePersonId);

}
