package com.mirario.eams.system.loginlogs.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import lombok.Getter;
import lombok.Setter;

/**
 * Query filter for login logs; fields left null add no condition.
 */
@Getter
@Setter
public class LoginLogsQueryCmd extends QueryCommand {

    private static final long serialVersionUID = 3853104526781245043L;

    protected PersonAssoc personAssoc;
    /**
     * Boolean, not boolean, so leaving it unset returns both logins and logouts.
     */
    protected Boolean loginType;
    protected String loginIpLike;

}
