/*
 * Turns Shiro authentication and authorization failures raised during request handling into HTTP
 * status codes. Each failure is logged first through AuthzFailLogger with a category label, the
 * exception message and the full stack trace. Not being logged in gives 403, and missing function
 * or data permission gives 401. Any other exception is left untouched. The logger arrives by
 * setter injection and must be set before the first exception is resolved.
 */
package com.mirario.eams.security.springmvc.exceptionhandler;

import com.mirario.eams.infras.shiro.UnauthorizedDataAccessException;
import com.mirario.eams.security.log.AuthzFailLogger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.shiro.authc.AuthenticationException;
import org.apache.shiro.authz.AuthorizationException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.AbstractHandlerExceptionResolver;

/**
 * shiro异常处理器
 *
 */
@Component
public class ShiroExceptionHandler extends AbstractHandlerExceptionResolver {

    /**
     * Injected through setAuthzFailLogger; each handle method dereferences it without a null
     * check.
     */
    private AuthzFailLogger authzFailLogger;

    /**
     * Checks run from most to least specific, and the first match wins.
     */
    @Override
    protected ModelAndView doResolveException(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) {
    	if (ex instanceof AuthenticationException) {
    		handleAuthenticationException((AuthenticationException)ex, response);
    		return null;
    	}
    	// Tested before AuthorizationException, so if this type extends it, it still gets its own
    	// data-permission log label instead of the function-permission one.
    	if (ex instanceof UnauthorizedDataAccessException) {
    		handleUnauthorizedDataAccessException((UnauthorizedDataAccessException)ex, response);
    		return null;
    	}
    	if (ex instanceof AuthorizationException) {
    		handleAuthorizationException((AuthorizationException)ex, response);
    		return null;
    	}
		// Exceptions that are not Shiro security failures reach here without a log entry or a
		// status change.
		return null;
    }
    
    protected void handleAuthenticationException(AuthenticationException exception, HttpServletResponse response) {
    	authzFailLogger.logFail("未登陆访问", exception.getMessage(), ExceptionUtils.getStackTrace(exception));
		response.setStatus(HttpStatus.FORBIDDEN.value());  // 设置响应码为403
    }
    
    protected void handleAuthorizationException(AuthorizationException exception, HttpServletResponse response) {
    	authzFailLogger.logFail("无功能权限", exception.getMessage(), ExceptionUtils.getStackTrace(exception));
		response.setStatus(HttpStatus.UNAUTHORIZED.value());  // 设置响应码为401
    }
    
    protected void handleUnauthorizedDataAccessException(UnauthorizedDataAccessException exception, HttpServletResponse response) {
    	authzFailLogger.logFail("无数据权限", exception.getMessage(), ExceptionUtils.getStackTrace(exception));
		response.setStatus(HttpStatus.UNAUTHORIZED.value());  // 设置响应码为401
    }
    
    /**
     * Setter injection keeps the field overridable in subclasses and tests.
     */
    @Autowired
    public void setAuthzFailLogger(AuthzFailLogger authzFailLogger) {
        this.authzFailLogger = authzFailLogger;
    }
}
