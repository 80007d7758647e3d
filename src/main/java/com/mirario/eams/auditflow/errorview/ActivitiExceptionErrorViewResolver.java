/*
 * Sends errors raised by the audit-flow engine, and any Activiti error, to the shared
 * error-activiti view with the model unchanged. It returns null for every other error, or when
 * there is none, so that other error view resolvers can handle the request.
 */
package com.mirario.eams.auditflow.errorview;

import com.mirario.eams.auditflow.engine.exception.AuditFlowException;
import com.mirario.eams.infras.springmvc.errorview.BasicExceptionErrorViewResolver;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.activiti.engine.ActivitiException;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.ModelAndView;

/**
 * 工作流异常视图解释器
 */
@Component
public class ActivitiExceptionErrorViewResolver extends BasicExceptionErrorViewResolver {

    @Override
    public ModelAndView resolveErrorView(HttpServletRequest request, HttpStatus status, Map<String, Object> model) {
        // getError comes from the base class; a request with no recorded error gives null here.
        Throwable error = this.getError(request);
        if (error == null) {
            return null;
        } else if (error instanceof AuditFlowException) {
            return new ModelAndView("error-activiti", model);
        } else if (ActivitiException.class.isAssignableFrom(error.getClass())) {
            return new ModelAndView("error-activiti", model);
        }
        return null;
    }
}
