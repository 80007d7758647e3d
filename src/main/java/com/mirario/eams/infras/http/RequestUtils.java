/*
 * Rebuilds the current request's path without the context path and appends a cleaned query string.
 */
package com.mirario.eams.infras.http;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

public class RequestUtils {

    private RequestUtils() {
    }

    public static String getUriTrimContextPath(HttpServletRequest request) {
        StringBuilder currentURI = new StringBuilder();
        String contextPath = request.getContextPath();
        currentURI.append(request.getRequestURI());

        if (StringUtils.isNotBlank(contextPath)) {
            // Assumes the request URI starts with the context path, e.g. context "/app" and URI
            // "/app/users/1" give "/users/1".
            currentURI.delete(0, contextPath.length());
        }

        if (request.getQueryString() != null) {
            // Valueless parameters are dropped and each "+" becomes a space, so "q=a+b&x=" yields
            // "?q=a b".
            currentURI.append('?').append(UriUtils.cleanQueryString(request.getQueryString())
                    .replaceAll("\\+", " "));
        }
        return currentURI.toString();
    }
}
