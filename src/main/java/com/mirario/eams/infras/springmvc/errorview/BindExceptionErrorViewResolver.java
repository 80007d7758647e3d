/*
 * Resolves the error page for requests that failed with a BindException, rendering the
 * error-bind-result view with Spring Boot's error model plus the field errors. A missing or
 * different error returns null, so this resolver declines and another resolver or the default
 * error handling takes over.
 */
package com.mirario.eams.infras.springmvc.errorview;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.validation.BindException;
import org.springframework.validation.FieldError;
import org.springframework.web.servlet.ModelAndView;

@Component
public class BindExceptionErrorViewResolver extends BasicExceptionErrorViewResolver {

    @Override
    public ModelAndView resolveErrorView(HttpServletRequest request,
            HttpStatus status, Map<String, Object> model) {

        // 0. Get exception object from request
        Throwable error = getError(request);

        if (error == null) {
            return null;
        }

        // 1. Only handle BindException
        if (!(error instanceof BindException)) {
            return null;
        }

        BindException bindException = (BindException) error;

        // 2. Handle the bind results
        List<FieldError> allErrors = bindException.getFieldErrors();
        ModelAndView mv = new ModelAndView("error-bind-result", model);
        mv.addObject("allErrors", allErrors);
        return mv;
    }
}
