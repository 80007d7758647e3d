/*
 * Turns a NorvaVikNotPluginException that reaches error handling into a redirect to the super dog
 * authentication page, carrying the original URI when the permission handler recorded one.
 */
package com.mirario.eams.security.norvavik.mvc;

import com.mirario.eams.infras.http.UriUtils;
import com.mirario.eams.infras.springmvc.errorview.BasicExceptionErrorViewResolver;
import com.mirario.eams.security.norvavik.exception.NorvaVikNotPluginException;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.ModelAndView;

@Component
public class NorvaVikNotPluginExceptionErrorViewResolver extends BasicExceptionErrorViewResolver {
	
	@Override
	public ModelAndView resolveErrorView(HttpServletRequest request, HttpStatus status, Map<String, Object> model) {
		// super dog not plugged in: redirect to the super dog authc page
		Throwable error = getError(request);
		// Returning null leaves errors this resolver does not own to the other error view
		// resolvers.
		if (error == null) {
			return null;
		}
		if (!(error instanceof NorvaVikNotPluginException)) {
			return null;
		}
		// 权限检查时记录的原始访问URI
		String originUri = (String) request.getAttribute("norvavik.authc.originUri");
		// The attribute is only set for GET requests, so other methods redirect without originUrl;
		// when present it is passed through UriUtils.encodeURIComponent before being appended.
		if (StringUtils.isNotBlank(originUri)) {
			return new ModelAndView("redirect:/super-dog/auth?originUrl=" + UriUtils.encodeURIComponent(originUri));
		} else {
			return new ModelAndView("redirect:/super-dog/auth");
		}
	}
	
}
