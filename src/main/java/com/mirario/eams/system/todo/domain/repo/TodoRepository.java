package com.mirario.eams.system.todo.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.todo.domain.model.Todo;
import com.mirario.eams.system.todo.domain.model.TodoAssoc;

import java.util.List;

public interface TodoRepository extends RootModelFactory<Todo>, RootEntityRepository<Todo, TodoAssoc> {

  /**
   * The assignee must be non-null, since its id is read directly.
   */
  List<Todo> getOrderTodos(PersonAssoc assigneePersonAssoc);

}
