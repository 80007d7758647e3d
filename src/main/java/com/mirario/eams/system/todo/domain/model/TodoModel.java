package com.mirario.eams.system.todo.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.todo.domain.repo.TodoRepository;

import org.joda.time.LocalDateTime;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * 待办事项 assigned to a person.
 */
@Getter
@Setter
public class TodoModel extends RootModel implements Todo {

    private static final long serialVersionUID = 5390786424405624385L;

    private String title;
    private String description;
    private boolean done;
    private PersonAssoc assigneePersonAssoc;
    private LocalDateTime createDateTime;
    private LocalDateTime doneDateTime;
    private String uri;

    /**
     * No getter is generated, keeping the repository out of the model's read accessors; transient,
     * so it is dropped on serialization.
     */
    @Getter(AccessLevel.NONE)
    protected transient TodoRepository todoRepository;

    @Override
    public void saveOrUpdate() {
        todoRepository.insertOrUpdate(this);
    }

    @Override
    public void delete() {
        // Deletion goes ahead only after the inherited persisted check passes.
        assertPersisted();
        todoRepository.delete(this);
    }
}
