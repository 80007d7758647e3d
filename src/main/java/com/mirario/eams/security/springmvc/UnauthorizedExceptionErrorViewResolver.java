package com.mirario.eams.security.springmvc;

import com.mirario.eams.infras.shiro.UnauthorizedDataAccessException;
import com.mirario.eams.infras.springmvc.errorview.BasicExceptionErrorViewResolver;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.authz.UnauthorizedException;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.ModelAndView;

/**
 * A missing functional permission (@RequiresPermissions) answers the unauthorized view, as the
 * filter chain does for its own checks; missing data permissions have their own view.
 */
@Component
public class UnauthorizedExceptionErrorViewResolver extends BasicExceptionErrorViewResolver {

	@Override
	public ModelAndView resolveErrorView(HttpServletRequest request, HttpStatus status, Map<String, Object> model) {
		Throwable error = getError(request);
		// Returning null leaves the error to other view resolvers. The data-access exception is
		// excluded so that its own view applies.
		if (!(error instanceof UnauthorizedException) || error instanceof UnauthorizedDataAccessException) {
			return null;
		}
		// Answers 401 and passes the original error model on to the view.
		return new ModelAndView("security/unauthorized", model, HttpStatus.UNAUTHORIZED);
	}

}
