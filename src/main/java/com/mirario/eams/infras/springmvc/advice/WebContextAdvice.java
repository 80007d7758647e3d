/*
 * Adds four attributes to the model of every annotated controller: the request URI without the
 * context path, the context path, a two-value locale code and a newline string for views.
 */
package com.mirario.eams.infras.springmvc.advice;

import com.mirario.eams.infras.http.RequestUtils;
import com.mirario.eams.infras.i18n.I18nHelper;

import javax.servlet.http.HttpServletRequest;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ModelAttribute;

@ControllerAdvice
public class WebContextAdvice {

	@ModelAttribute("currentURI")
	public String getCurrentURI(
			HttpServletRequest request
	) {
		return RequestUtils.getUriTrimContextPath(request);
	}

	@ModelAttribute("contextPath")
	public String getContextPath(
			HttpServletRequest request
	) {
		return request.getContextPath();
	}

	@ModelAttribute("LOCALE")
	public String getLocale() {
		// Any locale that I18nHelper.isChinese rejects maps to "en".
		if (!I18nHelper.isChinese(LocaleContextHolder.getLocale())) {
			return "en";
		}
		return "zh";
	}

	@ModelAttribute("LF")
	public String newLineChar() {
		return "\n";
	}
}
