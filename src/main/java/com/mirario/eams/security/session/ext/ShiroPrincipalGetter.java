/*
 * Ignores the request argument and resolves the login name from the Shiro subject bound to the
 * current thread, through the shared principal helper.
 */
package com.mirario.eams.security.session.ext;

import com.mirario.eams.infras.session.ext.PrincipalGetter;
import com.mirario.eams.security.helper.PrincipalHelper;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.springframework.stereotype.Component;

/**
 * Shiro principal getter
 *
 */
@Component
public class ShiroPrincipalGetter implements PrincipalGetter {

    @Override
    public String getPrincipal(HttpServletRequest request) {
        Subject subject = SecurityUtils.getSubject();
        return PrincipalHelper.getLoginName(subject);
    }
}
