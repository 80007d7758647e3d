/*
 * Passes only the source of each login-success event to AuthcLogger.logLoginSuccess. The logger
 * itself fills in the username, IP, URI and user agent from the current access context.
 */
package com.mirario.eams.security.listener;

import com.mirario.eams.security.log.AuthcLogger;
import com.mirario.eams.system.security.event.UserLoginSuccessEvent;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Component;

/**
 * 监听 UserLoginSuccessEvent 事件
 * 输出登录成功日志
 */
@Component
public class UserLoginSuccessEventLogger implements ApplicationListener<UserLoginSuccessEvent> {

    private AuthcLogger authcLogger;

    @Override
    public void onApplicationEvent(UserLoginSuccessEvent userLoginEvent) {
        authcLogger.logLoginSuccess(userLoginEvent.getLoginSource());

    }

    @Autowired
    public void setAuthcLogger(AuthcLogger authcLogger) {
        this.authcLogger = authcLogger;
    }
}
