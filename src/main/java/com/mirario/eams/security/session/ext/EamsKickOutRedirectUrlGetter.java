/*
 * Builds the redirect URL for a kicked-out session from the request's context path and a logout
 * path flagged with kicked=true.
 */
package com.mirario.eams.security.session.ext;

import com.mirario.eams.infras.session.ext.KickOutRedirectUrlGetter;

import javax.servlet.http.HttpServletRequest;

import org.springframework.cache.annotation.Cacheable;
import org.springframework.stereotype.Component;

@Component
public class EamsKickOutRedirectUrlGetter implements KickOutRedirectUrlGetter {

    /**
     * With a fixed cache key, the first computed URL is returned for all later requests.
     */
    @Cacheable(value = "kickOutRedirectUrl", key = "'kickOutRedirectUrl'")
    public String getRedirectUrl(HttpServletRequest request) {
        return request.getContextPath() + "/logout-emitter?kicked=true";
    }
}
