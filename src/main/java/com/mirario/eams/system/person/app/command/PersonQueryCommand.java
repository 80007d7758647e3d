package com.mirario.eams.system.person.app.command;

import com.mirario.eams.infras.application.command.QueryCommand;

/**
 * 人员查询: all persons, paged and sorted by the request's sort__.
 */
public class PersonQueryCommand extends QueryCommand {

    /**
     * Adds no fields; everything it carries comes from QueryCommand.
     */
    private static final long serialVersionUID = -8810577245493925377L;

}
