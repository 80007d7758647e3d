package com.mirario.eams.system.fileinfo.app.command;

import com.mirario.eams.infras.application.command.QueryCommand;

/**
 * 文件查询: all files, paged and sorted by the request's sort__.
 */
public class FileInfoQueryCommand extends QueryCommand {

    /**
     * A fixed serial version keeps serialized commands readable for as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 4969213062117683219L;

}
