package com.mirario.eams.security.session;

import com.mirario.eams.autoconfigure.shiro.ShiroAutoConfiguration;
import com.mirario.eams.infras.session.ext.KickOutRedirectUrlGetter;
import com.mirario.eams.infras.session.ext.MaxSessionCountGetter;
import com.mirario.eams.infras.session.ext.PrincipalGetter;

import java.io.IOException;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.session.ExpiringSession;
import org.springframework.session.FindByIndexNameSessionRepository;
import org.springframework.stereotype.Component;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * Limits the sessions of one principal. The first request of a session that carries a principal
 * (after a login) indexes the session by it and marks the principal's older sessions past the
 * maximum; the next request of a marked session is sent to the kick-out URL.
 * Runs inside the Shiro filter, which binds the subject the principal comes from.
 */
@Component
@Order(ShiroAutoConfiguration.SHIRO_FILTER_ORDER + 1)
public class ConcurrentSessionFilter extends OncePerRequestFilter {

    private static final String KICKED_OUT = ConcurrentSessionFilter.class.getName() + ".KICKED_OUT";
    private static final String PRINCIPAL_INDEX = FindByIndexNameSessionRepository.PRINCIPAL_NAME_INDEX_NAME;

    @Autowired
    private FindByIndexNameSessionRepository<? extends ExpiringSession> sessionRepository;
    @Autowired
    private PrincipalGetter principalGetter;
    @Autowired
    private MaxSessionCountGetter maxSessionCountGetter;
    @Autowired
    private KickOutRedirectUrlGetter kickOutRedirectUrlGetter;

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        // With false, a request without a session passes through and no session is created for it.
        HttpSession session = request.getSession(false);
        String principal = session == null ? null : principalGetter.getPrincipal(request);
        if (principal != null) {
            // The mark is removed before redirecting, so each mark causes one redirect.
            if (session.getAttribute(KICKED_OUT) != null) {
                session.removeAttribute(KICKED_OUT);
                response.sendRedirect(kickOutRedirectUrlGetter.getRedirectUrl(request));
                return;
            }
            // Comparing with the stored index makes the kick-out run once per login, not on every
            // request. A different principal in the same session counts as a new login.
            if (!principal.equals(session.getAttribute(PRINCIPAL_INDEX))) {
                session.setAttribute(PRINCIPAL_INDEX, principal);
                kickOutOlderSessions(sessionRepository, principal, session.getId(), maxSessionCountGetter.getMaximumSessions(request));
            }
        }
        chain.doFilter(request, response);
    }

    /**
     * Keeps the newest (maximum - 1) other sessions, the current one being the newest of all.
     */
    private <S extends ExpiringSession> void kickOutOlderSessions(FindByIndexNameSessionRepository<S> repository,
                                                                 String principal, String currentId, int maximumSessions) {
        // Sessions already marked are left out, so they neither count toward the maximum nor get
        // saved again.
        List<S> others = repository.findByIndexNameAndIndexValue(PRINCIPAL_INDEX, principal).values().stream()
                .filter(s -> !s.getId().equals(currentId) && s.getAttribute(KICKED_OUT) == null)
                .sorted(Comparator.comparingLong(ExpiringSession::getCreationTime).reversed())
                .collect(Collectors.toList());
        // Example: a maximum of 3 with five other sessions keeps the two newest and marks three. A
        // maximum of 1 or less marks all the others.
        for (S older : others.subList(Math.min(others.size(), Math.max(maximumSessions - 1, 0)), others.size())) {
            older.setAttribute(KICKED_OUT, Boolean.TRUE);
            // Saving writes the mark back to the repository, where the marked session's next
            // request reads it.
            repository.save(older);
        }
    }
}
