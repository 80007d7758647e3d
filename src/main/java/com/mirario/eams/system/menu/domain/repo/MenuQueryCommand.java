/*
 * Filter for menu queries by business type and Identity, with paging from QueryCommand.
 */
package com.mirario.eams.system.menu.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.security.Identity;

import lombok.Getter;
import lombok.Setter;

/**
 * Query filters for menus; null fields add no condition.
 */
@Getter
@Setter
public class MenuQueryCommand extends QueryCommand {

    private static final long serialVersionUID = -2512744787553404640L;

    private BizTypeAssoc bizType;

    private Identity identity;

}
