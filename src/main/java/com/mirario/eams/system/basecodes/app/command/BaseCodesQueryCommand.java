package com.mirario.eams.system.basecodes.app.command;

import com.mirario.eams.infras.application.command.QueryCommand;

/**
 * 基础代码查询: the codes of one class, paged and sorted by the request's sort__.
 */
public class BaseCodesQueryCommand extends QueryCommand {

    /**
     * Pinned so serialized query commands stay readable after the class changes.
     */
    private static final long serialVersionUID = -4785300946283546457L;

}
