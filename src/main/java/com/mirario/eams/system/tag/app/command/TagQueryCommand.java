package com.mirario.eams.system.tag.app.command;

import com.mirario.eams.infras.application.command.QueryCommand;

import lombok.Getter;
import lombok.Setter;

/**
 * 标签查询: the tags of one entity type (bound from the URL path).
 */
@Getter
@Setter
public class TagQueryCommand extends QueryCommand {

    /**
     * A fixed value, so changing the class does not change its serial version.
     */
    private static final long serialVersionUID = -6203356935337445012L;

    private String entityType;

}
