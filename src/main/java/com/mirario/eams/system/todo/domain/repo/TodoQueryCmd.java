package com.mirario.eams.system.todo.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import lombok.Getter;
import lombok.Setter;

/**
 * Query filter for todos; fields left null add no condition.
 */
@Getter
@Setter
public class TodoQueryCmd extends QueryCommand {

    private static final long serialVersionUID = -4219036306425563412L;

    protected PersonAssoc assigneePersonAssoc;
    /**
     * Boolean rather than boolean, so that null can mean either state.
     */
    protected Boolean done;
    protected String titleLike;

}
