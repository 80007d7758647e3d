package com.mirario.eams.system.todo.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.todo.domain.model.Todo;
import com.mirario.eams.system.todo.domain.model.TodoAssoc;
import com.mirario.eams.system.todo.domain.model.TodoModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TodoRepositoryImpl extends AbstractRootEntityRepository<Todo, TodoAssoc> implements TodoRepository {

  @Autowired
  protected TodoMapper todoMapper;

  @Override
  protected RootEntityMapper getRootEntityMapper() {
    return todoMapper;
  }

  @Override
  public Todo newModel() {
    TodoModel todoModel = new TodoModel();
    // Skipping this call would leave the new model without its repository reference.
    wireSpringBeans(todoModel); //IMPORTANT: be sure to wire up spring beans
    return todoModel;
  }

  @Override
  public List<Todo> getOrderTodos(PersonAssoc assigneePersonAssoc) {
    // assigneePersonAssoc must not be null. Only its id is passed to the mapper.
    return todoMapper.getOrderTodos(assigneePersonAssoc.getId());
  }

  @Override
  protected void wireSpringBeans(Todo domainObject) {
    TodoModel model = (TodoModel) domainObject;
    // The repository is looked up in the Spring context by this class, rather than passing this.
    model.setTodoRepository(applicationContext.getBean(getClass()));
  }

}
