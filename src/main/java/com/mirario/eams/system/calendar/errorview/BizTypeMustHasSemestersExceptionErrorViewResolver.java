/*
 * Maps two calendar-related exceptions onto one shared error page and tells them apart only by the
 * messageKey added to the model.
 */
package com.mirario.eams.system.calendar.errorview;

import com.mirario.eams.infras.springmvc.errorview.BasicExceptionErrorViewResolver;
import com.mirario.eams.system.calendar.exception.BizTypeMustHasSemestersException;
import com.mirario.eams.system.calendar.exception.BizTypeNotExistsCalendarException;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.ModelAndView;

/**
 * 业务类别未配置学年、学期异常
 *
 */
@Component
public class BizTypeMustHasSemestersExceptionErrorViewResolver extends BasicExceptionErrorViewResolver {

	@Override
	public ModelAndView resolveErrorView(HttpServletRequest request, HttpStatus status,
			Map<String, Object> model) {

		Throwable error = getError(request);
        // Returning null declines the request so that other error view resolvers or the default
        // handling take over; the final else does the same for any other exception type.
        if (error == null) return null;
		// The incoming model is passed to the view, and the HTTP status argument plays no part in
		// choosing it.
		ModelAndView mv = new ModelAndView("exception/semester/no-semesters-exception", model);
		if (error instanceof BizTypeMustHasSemestersException) {
			mv.addObject("messageKey", "exception.semester.empty");
		}
		else if(error instanceof BizTypeNotExistsCalendarException){
			mv.addObject("messageKey", "exception.calendar.not-exists");
		}
		else return null;
		return mv;
	}

}
