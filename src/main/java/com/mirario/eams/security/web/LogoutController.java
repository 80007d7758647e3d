/*
 * Handles local logout at /logout. The logout is logged first. When CAS is enabled and the session
 * holds a CAS login, the CAS session state is cleared and the Shiro subject is logged out. The
 * user is then redirected to the CAS logout URL. Otherwise only the Shiro subject is logged out,
 * and the user goes to /kickout when a non-blank kicked parameter is present or to / when it is
 * not.
 */
package com.mirario.eams.security.web;

import com.mirario.eams.security.log.AuthcLogger;
import com.mirario.eams.security.util.CasUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
public class LogoutController {

	@Autowired
	private AuthcLogger authcLogger;

	/**
	 * Missing property means false, so CAS logout is off unless configured.
	 */
	@Value("${cas.enable:false}")
	private Boolean useCas;

	@RequestMapping("/logout")
	public String logout(@RequestParam(value = "kicked", required = false)String kicked, HttpSession session, HttpServletRequest request) throws Exception {
		// Logged before subject.logout(), while the current subject is still the logged-in user.
		authcLogger.logLogout();
		if(useCas && CasUtils.isLogin(session)) {
			CasUtils.logout(session);
			// The CAS logout URL is built from the incoming request before the Shiro subject is
			// logged out.
			String url = CasUtils.getLogoutUrl(request);
			Subject subject = SecurityUtils.getSubject(); //取出当前验证主体
	        subject.logout(); //退出
			return "redirect:" + url;
		} else {
			Subject subject = SecurityUtils.getSubject(); //取出当前验证主体
	        subject.logout(); //退出
	        // A blank or absent kicked parameter counts as a normal logout.
	        if(StringUtils.isNotBlank(kicked)) {
	        	return "redirect:/kickout";
	        }
	        return "redirect:/";
		}
	}
}
