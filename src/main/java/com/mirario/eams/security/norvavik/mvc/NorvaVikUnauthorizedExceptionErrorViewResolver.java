/*
 * Maps a NorvaVikUnauthorizedException to the error-unauthorized-super-dog view, and yields null
 * for any other error or for none.
 */
package com.mirario.eams.security.norvavik.mvc;

import com.mirario.eams.infras.springmvc.errorview.BasicExceptionErrorViewResolver;
import com.mirario.eams.security.norvavik.exception.NorvaVikUnauthorizedException;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.ModelAndView;

@Component
public class NorvaVikUnauthorizedExceptionErrorViewResolver extends BasicExceptionErrorViewResolver {
	
	@Override
	public ModelAndView resolveErrorView(HttpServletRequest request, HttpStatus status, Map<String, Object> model) {
		Throwable error = getError(request);
		if (error == null) {
			return null;
		}
		if (!(error instanceof NorvaVikUnauthorizedException)) {
			return null;
		}
		// The given status is not used here; the view gets the model exactly as passed in.
		return new ModelAndView("error-unauthorized-super-dog", model);
	}
	
}
