/*
 * Passes each login-failure event's source, login name, error message and stack trace to
 * AuthcLogger.logLoginFail, which writes an error-level record. The AuthcLogger is setter-injected
 * and must be present before events arrive.
 */
package com.mirario.eams.security.listener;

import com.mirario.eams.security.log.AuthcLogger;
import com.mirario.eams.system.security.event.UserLoginFailEvent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;

/**
 * 监听 UserLoginFailEvent 事件
 * 输出登录失败日志
 */
@Component
public class UserLoginFailEventLogger implements ApplicationListener<UserLoginFailEvent> {

    private AuthcLogger authcLogger;

    @Override
    public void onApplicationEvent(UserLoginFailEvent userLoginFailEvent) {
        // The username comes from the event here because logLoginFail builds its record without
        // taking the user from the access context.
        authcLogger.logLoginFail(userLoginFailEvent.getLoginSource(),
                userLoginFailEvent.getLoginName(),
                userLoginFailEvent.getErrorMessage(),
                userLoginFailEvent.getStacktrace());

    }

    @Autowired
    public void setAuthcLogger(AuthcLogger authcLogger) {
        this.authcLogger = authcLogger;
    }
}
