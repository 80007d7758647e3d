/*
 * Marks a session as using local logout and later builds the local logout URL for it. saveStrategy
 * stores a marker under the shared STRATEGY key. getLogoutUrl returns "/logout" plus a query
 * string when that marker matches, null when the session holds another strategy, and plain
 * "/logout" when there is no session.
 */
package com.mirario.eams.security.loginout;

import com.mirario.eams.infras.http.UriUtils;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Component;

@Component
public class LocalLogoutUrlStrategy implements LogoutUrlStrategy {

    private static final String LOCAL_LOGOUT = "eams.security.logout.local";

    @Override
    public void saveStrategy(HttpSession httpSession) {
        httpSession.setAttribute(LogoutUrlStrategy.STRATEGY, LOCAL_LOGOUT);
    }

    @Override
    public String getLogoutUrl(HttpServletRequest request) {
        return getLogoutUrl(request, Collections.emptyMap());
    }

    @Override
    public String getLogoutUrl(HttpServletRequest request, Map<String, String> additionalParams) {
        // Passing false looks up the session without creating one just to read the strategy.
        final HttpSession session = request.getSession(false);
        if (session == null) {
            // No session means no strategy was saved; any additional parameters are dropped in
            // this case.
            return "/logout";
        }
        if (!Objects.equals(LOCAL_LOGOUT, session.getAttribute(STRATEGY))) {
            // Returning null tells the caller that another strategy owns this session and should
            // build the URL.
            return null;
        }
        return "/logout" + UriUtils.createQueryString(additionalParams);
    }

}
