/*
 * Static helpers build the CAS login and logout URLs, validate a returned ticket by a
 * server-to-server call, and keep the resulting LoginUser in a session attribute that isLogin
 * reads and logout removes. The server URL sits in a static field that Spring fills through the
 * instance setter. The static methods therefore see it only after this bean is created; before
 * that it is empty and the URLs they build are relative.
 */
package com.mirario.eams.security.util;

import com.mirario.eams.infras.http.UriUtils;

import java.net.URI;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * CAS single sign-on (protocol 2.0: login, serviceValidate, logout) against the server set in
 * {@code cas.server-url}; used only when {@code cas.enable=true}.
 */
@Component
public class CasUtils {

    private static final String TICKET = "ticket";
    private static final String LOGIN_USER_ATTR = CasUtils.class.getName() + ".LOGIN_USER";
    /**
     * Takes the first cas:user element of the validation answer, trimming whitespace: "<cas:user>
     * u123 </cas:user>" yields u123. An answer without that element counts as a failed login.
     */
    private static final Pattern CAS_USER = Pattern.compile("<cas:user>\\s*([^<\\s]+)\\s*</cas:user>");

    private static String serverUrl = "";

    @Value("${cas.server-url:}")
    public void setServerUrl(String url) {
        // A trailing slash is removed, so appending "/login" or "/logout" gives a single slash.
        serverUrl = StringUtils.removeEnd(url, "/");
    }

    public static boolean isLogin(HttpSession session) {
        return session.getAttribute(LOGIN_USER_ATTR) != null;
    }

    public static void login(LoginUser loginUser, HttpSession session) {
        session.setAttribute(LOGIN_USER_ATTR, loginUser);
    }

    public static void logout(HttpSession session) {
        session.removeAttribute(LOGIN_USER_ATTR);
    }

    public static boolean hasTicket(HttpServletRequest request) {
        return StringUtils.isNotBlank(request.getParameter(TICKET));
    }

    public static String getLoginUrl(HttpServletRequest request) {
        // The service is the request URL without its query string, percent-encoded; validation
        // sends the same value.
        return serverUrl + "/login?service=" + UriUtils.encodeURIComponent(getServiceUrl(request));
    }

    public static String getLogoutUrl(HttpServletRequest request) {
        // After CAS logout the user returns to the application's root, built from scheme, host,
        // port and context path.
        return serverUrl + "/logout?service=" + UriUtils.encodeURIComponent(getBaseUrl(request) + "/");
    }

    public static String getTargetUrl(HttpServletRequest request) {
        return request.getContextPath() + "/home";
    }

    /**
     * Validates the request's ticket with the CAS server.
     */
    public static LoginUser getLoginUser(HttpServletRequest request) {
        // The service repeats getServiceUrl, so it matches the login service only if the ticket
        // arrives on the same URL.
        String url = serverUrl + "/serviceValidate?ticket=" + UriUtils.encodeURIComponent(request.getParameter(TICKET))
                + "&service=" + UriUtils.encodeURIComponent(getServiceUrl(request));
        // A new RestTemplate is made per call; a non-2xx answer or network error throws out of
        // this method, and a null body becomes "" so it yields a failed LoginUser.
        String answer = new RestTemplate().getForObject(URI.create(url), String.class);
        Matcher matcher = CAS_USER.matcher(StringUtils.defaultString(answer));
        return matcher.find() ? new LoginUser(true, matcher.group(1)) : new LoginUser(false, null);
    }

    private static String getServiceUrl(HttpServletRequest request) {
        return request.getRequestURL().toString();
    }

    private static String getBaseUrl(HttpServletRequest request) {
        // The port is always written, even the scheme's default.
        return request.getScheme() + "://" + request.getServerName() + ":" + request.getServerPort() + request.getContextPath();
    }
}
