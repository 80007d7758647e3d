/*
 * Static access to the current servlet request and response for code that has no handler
 * parameters for them. Each getter first reads Spring's thread-bound request attributes. If none
 * are bound or they hold no object, it falls back to the request or response of the current Shiro
 * subject when that subject is a WebSubject, and otherwise returns null. Making the class abstract
 * with a private constructor keeps it from being instantiated.
 */
package com.mirario.eams.infras.springmvc;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.web.subject.WebSubject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public abstract class RequestContextHelper {
	private static final Logger LOGGER = LoggerFactory.getLogger(RequestContextHelper.class);

	private RequestContextHelper() {
		super();
	}

	/**
	 * 建议尽量减少对HttpServletRequest的直接访问
	 *
	 * @return 当前上下文中的HttpServletRequest
	 */
	public static HttpServletRequest getRequest() {
		HttpServletRequest servletRequest = null;
		try {
			// currentRequestAttributes throws IllegalStateException when no request is bound to
			// this thread; it is logged here and then handled by the Shiro fallback.
			ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
			servletRequest = requestAttributes.getRequest();
		} catch (IllegalStateException ex) {
			LOGGER.warn("Cannot get ServletRequestAttributes. Fallback to use SecurityUtils.getSubject() instead. {}", ExceptionUtils.getStackTrace(ex));
		}
		if (servletRequest == null) {
			Subject subject = SecurityUtils.getSubject();
			// A non-web subject carries no servlet objects, so the result stays null and callers
			// must handle that.
			if (subject != null && subject instanceof WebSubject) {
				servletRequest = (HttpServletRequest) ((WebSubject) subject).getServletRequest();
			}
		}
		return servletRequest;
	}

	/**
	 * 建议尽量减少对HttpServletResponse的直接访问
	 *
	 * @return 当前上下文中的HttpServletResponse
	 */
	public static HttpServletResponse getResponse() {
		HttpServletResponse response = null;
		try {
			ServletRequestAttributes requestAttributes = (ServletRequestAttributes) RequestContextHolder.currentRequestAttributes();
			response = requestAttributes.getResponse();
		} catch (IllegalStateException ex) {
			LOGGER.warn("Cannot get ServletRequestAttributes. Fallback to use SecurityUtils.getSubject() instead. {}", ExceptionUtils.getStackTrace(ex));
		}
		if (response == null) {
			Subject subject = SecurityUtils.getSubject();
			if (subject != null && subject instanceof WebSubject) {
				response = (HttpServletResponse) ((WebSubject) subject).getServletResponse();
			}
		}
		return response;
	}

}
