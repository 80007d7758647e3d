/*
 * Query for business types: the paging from QueryCommand plus one text filter on the Chinese name.
 */
package com.mirario.eams.system.biztype.app.command;

import com.mirario.eams.infras.application.command.QueryCommand;

import lombok.Getter;
import lombok.Setter;

/**
 * 业务类型查询: Chinese name contains the given text.
 */
@Getter
@Setter
public class BizTypeQueryCommand extends QueryCommand {

    private static final long serialVersionUID = 2311906412335404211L;

    private String nameZhLike;

}
