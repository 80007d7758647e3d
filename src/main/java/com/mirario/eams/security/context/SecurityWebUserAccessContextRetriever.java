/*
 * Builds a per-call snapshot of who is making the current request and from where, for consumers of
 * UserAccessContextRetriever. Marked primary, it is chosen over other implementations of that
 * interface. User identity comes from the current Shiro subject's principals. URI and client IP
 * come from the subject's servlet request when it is a web subject. The user agent is read
 * separately from the Spring request context.
 */
package com.mirario.eams.security.context;

import com.mirario.eams.infras.http.IpUtils;
import com.mirario.eams.infras.security.UserAccessContext;
import com.mirario.eams.infras.security.UserAccessContextRetriever;
import com.mirario.eams.infras.springmvc.RequestContextHelper;
import com.mirario.eams.security.helper.PrincipalHelper;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.subject.Subject;
import org.apache.shiro.web.subject.WebSubject;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

@Primary
@Component
public class SecurityWebUserAccessContextRetriever implements UserAccessContextRetriever {

    @Override
    public UserAccessContext retrieve() {
        UserAccessContext context = new UserAccessContext();

        Subject subject = SecurityUtils.getSubject();

        // An unauthenticated subject is labelled ANONYMOUS and its account id is left unset.
        // Principals are read only after authentication because remembered principals alone do not
        // prove a login.
        if (!subject.isAuthenticated()) {
            context.setUser("ANONYMOUS");
        } else {
            // The label has the form loginName(personName). Both parts come from the two-element
            // principal list built at authentication.
            context.setUser(PrincipalHelper.getLoginName(subject.getPrincipals())
                    + "("
                    + PrincipalHelper.getPersonName(subject.getPrincipals())
                    + ")");
            context.setAccountId(PrincipalHelper.getAccountId(subject.getPrincipals()));
        }

        if (WebSubject.class.isAssignableFrom(subject.getClass())) {
            WebSubject webSubject = (WebSubject) subject;

            String clientIp = null;
            String uri = null;

            ServletRequest servletRequest = webSubject.getServletRequest();
            // For a non-HTTP servlet request, both values stay null but are still set on the
            // context.
            if (HttpServletRequest.class.isAssignableFrom(servletRequest.getClass())) {
                clientIp = IpUtils.getClientIp((HttpServletRequest) webSubject.getServletRequest());
                uri = ((HttpServletRequest)servletRequest).getRequestURI();
            }

            context.setUri(uri);
            context.setClientIp(clientIp);
        }
        
        // This runs for both web and non-web subjects. The result is null when no request is bound
        // to the current thread.
        context.setUserAgentRaw(this.getUserAgentRaw());

        return context;
    }

    private String getUserAgentRaw() {
        HttpServletRequest request = RequestContextHelper.getRequest();
        return request == null ? null : request.getHeader("user-agent");
    }
    
}
