/*
 * Carries the fields the list shows; Jackson writes both timestamps in the pattern below, down to
 * seconds, with no time zone.
 */
package com.mirario.eams.system.todo.app.viewmodel;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.mirario.eams.infras.dto.RootDto;

import org.joda.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

/**
 * 待办事项视图模型, as the todo list of the current person shows it.
 */
@Getter
@Setter
public class TodoVm extends RootDto {

    private static final long serialVersionUID = 3618011062862553530L;

    private String title;

    private String description;

    private boolean done;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime createDateTime;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    private LocalDateTime doneDateTime;

    private String uri;

}
