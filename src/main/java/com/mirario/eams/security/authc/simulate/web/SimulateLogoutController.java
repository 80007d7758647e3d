/*
 * Handles a simulated logout by storing the current login name and the path username as flash
 * attributes, logging out the Shiro subject, and redirecting to the simulated login page.
 */
package com.mirario.eams.security.authc.simulate.web;

import com.mirario.eams.security.web.SecuritySupportController;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * 模拟身份登出，并重定向到模拟登录界面
 */
@Controller
public class SimulateLogoutController extends SecuritySupportController {

    /**
     * 模拟登出请求
     * @param curLoginName 路径中的用户名
     * @param attributes 重定向时绑定的参数
     * @return 模拟登录界面的相对路径
     */
    @RequestMapping( "/simulate-logout/username/{username}" )
    public String logout(@ModelAttribute( "username" ) final String curLoginName,
                         RedirectAttributes attributes) {

        // Read before subject.logout() runs, so it is taken while the user is still logged in.
        String loginName = getLoginName();
        // Flash attributes survive the redirect for the next request, so the login page can read
        // both names.
        attributes.addFlashAttribute( "curLoginName", loginName );
        attributes.addFlashAttribute( "username", curLoginName );
        final Subject subject = SecurityUtils.getSubject();
        subject.logout();

        return "redirect:/simulate/login";
    }


}
