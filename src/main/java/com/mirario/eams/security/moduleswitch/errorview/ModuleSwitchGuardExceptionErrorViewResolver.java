/*
 * Chooses the security/module-switch/exception view, with the model passed through unchanged, when
 * the request's error is a ModuleSwitchGuardException; for any other error, or none, it returns
 * null and resolves no view.
 */
package com.mirario.eams.security.moduleswitch.errorview;

import com.mirario.eams.infras.springmvc.errorview.BasicExceptionErrorViewResolver;
import com.mirario.eams.security.moduleswitch.exception.ModuleSwitchGuardException;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.ModelAndView;

/**
 * 为ModuleSwitchGuardException提供错误页面的ErrorViewResolver实例。
 */
@Component
public class ModuleSwitchGuardExceptionErrorViewResolver extends BasicExceptionErrorViewResolver {
	
	@Override
	public ModelAndView resolveErrorView(HttpServletRequest request, HttpStatus status, Map<String, Object> model) {
		Throwable error = getError(request);
		// With no recorded error there is nothing to match.
		if (error == null) {
			return null;
		}
		if ( error instanceof ModuleSwitchGuardException ) {
			return new ModelAndView("security/module-switch/exception", model);
		} else {
			return null;
		}
	}
	
}
