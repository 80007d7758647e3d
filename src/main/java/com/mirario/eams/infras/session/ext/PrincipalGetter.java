package com.mirario.eams.infras.session.ext;

import javax.servlet.http.HttpServletRequest;

/**
 * Who is logged in on this request; null when nobody is.
 */
public interface PrincipalGetter {

    /**
     * Implementations must return null when the request has no logged-in user.
     */
    String getPrincipal(HttpServletRequest request);
}
