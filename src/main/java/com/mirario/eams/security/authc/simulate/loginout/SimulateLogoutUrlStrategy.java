package com.mirario.eams.security.authc.simulate.loginout;

import com.mirario.eams.security.authc.simulate.realm.service.SimulateService;
import com.mirario.eams.security.link.LogoutMethod;
import com.mirario.eams.security.loginout.LocalLogoutUrlStrategy;
import com.mirario.eams.security.loginout.LogoutUrlStrategy;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Returns the SSO logout URL only for sessions marked by saveStrategy; it returns null for every
 * other session.
 */
@Component
public class SimulateLogoutUrlStrategy implements LogoutUrlStrategy {

    private static final String SIMULATE_LOGOUT = "eams.security.logout.simulate";

    @Autowired
    private LogoutMethod logoutMethod;

    @Autowired
    private LocalLogoutUrlStrategy localLogoutUrlStrategy;
    @Autowired
    private SimulateService simulateService;


    @Override
    public void saveStrategy(HttpSession httpSession) {
        // With SSO logout off, the local strategy records its own marker, so getLogoutUrl here
        // later returns null for that session.
        if (!logoutMethod.isLogoutSso()) {
            localLogoutUrlStrategy.saveStrategy(httpSession);

            return;
        }
        httpSession.setAttribute(STRATEGY, SIMULATE_LOGOUT);

    }

    @Override
    public String getLogoutUrl(HttpServletRequest request) {
        return getLogoutUrl(request, Collections.emptyMap());
    }

    @Override
    public String getLogoutUrl(HttpServletRequest request,Map<String,String> additionalParams) {
        // false avoids creating a session just to look up a logout URL; with no session there is
        // no URL.
        HttpSession session = request.getSession(false);

        if (session == null) {
            return null;
        }

        // A null result means this strategy does not apply to the session.
        if (! Objects.equals(SIMULATE_LOGOUT, session.getAttribute(STRATEGY))) {
            return null;
        }

        try {
            return simulateService.getLogoutUrl(request,additionalParams);
        } catch (UnsupportedEncodingException e) {
            // The checked encoding failure is rethrown unchecked, keeping the interface signature
            // free of it.
            throw new IllegalArgumentException(e);
        }

    }

}
