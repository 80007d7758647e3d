package com.mirario.eams.infras.session.ext;

import javax.servlet.http.HttpServletRequest;

/**
 * Where a session ended by a newer login of the same principal is sent (context path included).
 */
public interface KickOutRedirectUrlGetter {

    /**
     * The returned URL must already include the context path.
     */
    String getRedirectUrl(HttpServletRequest request);
}
