package com.mirario.eams.infras.session.ext;

import javax.servlet.http.HttpServletRequest;

/**
 * How many sessions one principal may hold at once.
 */
public interface MaxSessionCountGetter {

    /**
     * The limit is decided per request, so it can differ between principals.
     */
    int getMaximumSessions(HttpServletRequest request);
}
