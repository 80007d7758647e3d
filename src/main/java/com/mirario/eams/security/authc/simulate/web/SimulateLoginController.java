/*
 * Handles a GET request that switches the current Shiro subject to another user named in the URL.
 * It builds a SimulateAuthcToken holding that username and the caller's current login name, then
 * calls subject.login. On success it publishes a success event, saves the logout strategy in the
 * session and redirects to SimulateService's base path. Any exception in that sequence becomes a
 * failure event and a redirect to SimulateService's error URL. Spring supplies the event publisher
 * through the aware setter.
 */
package com.mirario.eams.security.authc.simulate.web;

import com.mirario.eams.security.authc.simulate.realm.SimulateAuthcToken;
import com.mirario.eams.security.authc.simulate.realm.service.SimulateService;
import com.mirario.eams.security.loginout.LocalLogoutUrlStrategy;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.security.event.UserLoginFailEvent;
import com.mirario.eams.system.security.event.UserLoginSuccessEvent;

import java.io.IOException;
import java.util.Optional;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class SimulateLoginController extends SecuritySupportController implements ApplicationEventPublisherAware {

    private ApplicationEventPublisher applicationEventPublisher;
    /**
     * Tags both success and failure events so listeners can tell this login path apart from
     * others.
     */
    private static final String LOGIN_SOURCE = "simulate";

    @Autowired
    private SimulateService simulateService;
    
    @Autowired
    private LocalLogoutUrlStrategy localLogoutUrlStrategy;

    /**
     * 模拟登录，跳转动态传入模拟登录的用户名
     * @param request 请求对象
     * @param response 应答对象
     * @param username 模拟用户名
     * @return null
     * @throws Exception 跳转失败
     */
    @RequestMapping( value = "/simulate/login/username/{username}", method = RequestMethod.GET )
    public String page(HttpServletRequest request,
                       HttpServletResponse response,
                       @ModelAttribute( "username" ) final String username) throws Exception {

        final Subject subject = SecurityUtils.getSubject();
        SimulateAuthcToken simulateAuthcToken = new SimulateAuthcToken();
        simulateAuthcToken.setUsername( username );
        // The current login name is read before subject.login runs, so it records who started the
        // simulation.
        simulateAuthcToken.setCurusername( getLoginName() );
        HttpSession session = request.getSession();
        // Computed outside the try, so a failure here propagates from the method instead of
        // becoming a failure event.
        String targetUrl = simulateService.getLoginBasePath( request );
        try {
            // If login throws, the success event, strategy save and redirect are all skipped;
            // exceptions from those three steps also land in the catch below.
            subject.login( simulateAuthcToken );
            applicationEventPublisher.publishEvent( new UserLoginSuccessEvent( this, LOGIN_SOURCE, username ) );
            localLogoutUrlStrategy.saveStrategy(session);
            response.sendRedirect(targetUrl);
        }
        catch (Exception e) {
            // An exception may carry a null message, so a fixed fallback text is used to keep
            // errorMessage non-null.
            Optional<String> messageOptional = Optional.ofNullable( e.getMessage() );

            String errorMessage = messageOptional.orElse( "未知错误" );
            publishLoginFailEvent( username, errorMessage, e );

            redirectToErrorPage(request, response, username, errorMessage);
        }

        // Both handled paths have already sent a redirect, so no view name is returned.
        return null;
    }

    /**
     * 登录异常跳转到错误页面
     * @param request 请求对象
     * @param response 应答对象
     * @param username 用户名
     * @param errorMessage 错误信息
     */
    private void redirectToErrorPage(HttpServletRequest request, HttpServletResponse response, String username, String errorMessage) throws IOException {
        // SimulateService builds the error URL from the request and the message text.
        String errorPath = simulateService.getErrorUrl( request, errorMessage );
        response.sendRedirect(errorPath);
        return;
    }

    /**
     * 登录失败发出登录失败事件
     * @param userName     登录用户名
     * @param errorMessage 失败原因
     * @param ex           失败异常
     */
    private void publishLoginFailEvent(String userName, String errorMessage, final Exception ex) {
        // The raw exception message goes in separately from errorMessage: for an exception with a
        // null message, errorMessage is the fallback text while this argument is null.
        applicationEventPublisher.publishEvent( new UserLoginFailEvent( this,
                LOGIN_SOURCE,
                userName,
                errorMessage,
                ex != null ? ex.getMessage() : null ) );
    }

    public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
        this.applicationEventPublisher = applicationEventPublisher;
    }

}
