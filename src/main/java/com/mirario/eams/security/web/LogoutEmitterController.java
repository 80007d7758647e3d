/*
 * Entry point for logout that decides who ends the session. It records a logout entry in the login
 * logs, built from the session's personId and the client host. Then it asks each injected
 * LogoutUrlStrategy in turn for a URL. The first non-blank URL becomes an SSO redirect. When no
 * strategy answers, the request goes to the local /logout handler. A failure to save the log is
 * printed and never blocks the redirect.
 */
package com.mirario.eams.security.web;

import com.mirario.eams.security.log.AuthcLogger;
import com.mirario.eams.security.loginout.LogoutUrlStrategy;
import com.mirario.eams.system.loginlogs.app.LoginLogsApp;
import com.mirario.eams.system.loginlogs.app.command.LoginLogsSaveCmd;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class LogoutEmitterController {

    @Autowired
    private AuthcLogger authcLogger;

    @Autowired
    private LoginLogsApp loginLogsApp;

    /**
     * Every LogoutUrlStrategy bean, in Spring's bean order; that order decides which strategy wins
     * when several return a URL.
     */
    @Autowired
    private List<LogoutUrlStrategy> logoutUrlStrategies = new ArrayList<>();

    @RequestMapping("/logout-emitter")
    public String logout(HttpServletRequest request, @RequestParam(value = "kicked", required = false)String kicked) {
        String logoutUrl;
        // getSession() creates a new session when none exists, in which case personId below is
        // null.
        HttpSession session = request.getSession();
        // A missing attribute yields null, which is passed to PersonAssoc unchanged.
        Long userId = (Long)session.getAttribute("personId");
        String host = request.getRemoteHost();
        LoginLogsSaveCmd cmd = new LoginLogsSaveCmd();
        cmd.setLoginIp(host);
        // The same login-log record type is reused, with false set on this logout entry.
        cmd.setLoginType(false);
        cmd.setPersonAssoc(new PersonAssoc(userId));
        cmd.setLoginDate(new Date());
        //额外的参数，比如被踢下线时此处不为空
        Map<String, String> additionalParams = new HashMap<>();
        if(StringUtils.isNotBlank(kicked)) {
            additionalParams.put("kicked", kicked);
        }
        // Stops at the first strategy returning a non-blank URL; later strategies are not
        // consulted.
        for(LogoutUrlStrategy logoutUrlStrategy : logoutUrlStrategies) {
            logoutUrl = logoutUrlStrategy.getLogoutUrl(request, additionalParams);
            if(StringUtils.isNotBlank(logoutUrl)) {
                try {
                    //记录登录日志
                    loginLogsApp.executeSave(cmd);
                } catch (Exception e) {
                    // The stack trace is printed and the logout continues to the redirect.
                    e.printStackTrace();
                }
                //由安全认证中心统一管理退出
                authcLogger.logSsoLogout(logoutUrl);
                return "redirect:" + logoutUrl;
            }
        }
        // Reached only when no strategy returned a URL, including when the strategy list is empty.
        try {
            //记录登录日志
            loginLogsApp.executeSave(cmd);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //自行管理退出
        return "redirect:/logout";
    }
}
