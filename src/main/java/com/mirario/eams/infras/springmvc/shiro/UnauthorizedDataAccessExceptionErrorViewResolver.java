/*
 * Sends requests that failed with UnauthorizedDataAccessException to the
 * error-unauthorized-data-access view, keeping Spring Boot's error model as it is. A missing or
 * different error returns null, so this resolver declines and another resolver or the default
 * handling decides.
 */
package com.mirario.eams.infras.springmvc.shiro;

import com.mirario.eams.infras.shiro.UnauthorizedDataAccessException;
import com.mirario.eams.infras.springmvc.errorview.BasicExceptionErrorViewResolver;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.ModelAndView;

@Component
public class UnauthorizedDataAccessExceptionErrorViewResolver extends BasicExceptionErrorViewResolver {

    @Override
    public ModelAndView resolveErrorView(HttpServletRequest request,
                                         HttpStatus status, Map<String, Object> model) {

        // 0. Get exception object from request
        Throwable error = getError(request);

        if (error == null) {
            return null;
        }

        // 1. Only handle UnauthorizedDataAccessException
        if (!(error instanceof UnauthorizedDataAccessException)) {
            return null;
        }

        // 2. Direct to error page
        return new ModelAndView("error-unauthorized-data-access", model);
    }
}
