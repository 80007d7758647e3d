package com.mirario.eams.infras.springmvc.errorview;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import org.springframework.boot.autoconfigure.web.DefaultErrorAttributes;
import org.springframework.boot.autoconfigure.web.ErrorViewResolver;

/**
 * Base of the error view resolvers that pick a view by the exception type; a subclass returns null
 * for errors it does not handle, so the next resolver is asked.
 */
public abstract class BasicExceptionErrorViewResolver implements ErrorViewResolver {

    /**
     * This is the attribute name under which DefaultErrorAttributes stores the exception it saw.
     * It is checked first.
     */
    private static final String ERROR_ATTRIBUTE = DefaultErrorAttributes.class.getName() + ".ERROR";

    /**
     * The exception behind the current error request, or null when there is none; servlet
     * wrappers are removed.
     */
    protected Throwable getError(HttpServletRequest request) {
        Object error = request.getAttribute(ERROR_ATTRIBUTE);
        if (error == null) {
            // Falls back to the standard servlet error exception attribute.
            error = request.getAttribute(RequestDispatcher.ERROR_EXCEPTION);
        }
        // A non-Throwable value in either attribute makes this cast throw ClassCastException.
        Throwable throwable = (Throwable) error;
        // Nested ServletExceptions are unwrapped. For example, a ServletException wrapping an
        // IllegalStateException yields the IllegalStateException. A ServletException without a
        // cause is returned as it is.
        while (throwable instanceof ServletException && throwable.getCause() != null) {
            throwable = throwable.getCause();
        }
        return throwable;
    }
}
