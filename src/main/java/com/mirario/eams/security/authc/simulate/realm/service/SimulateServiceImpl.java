package com.mirario.eams.security.authc.simulate.realm.service;

import com.mirario.eams.infras.http.UriUtils;
import com.wiscom.is.IdentityManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Component;

@Component
public class SimulateServiceImpl implements SimulateService {

    private String simulateErrorUri;

    private static final String LOGIN_KEY = "isWiseduCasLogin";

    private static final String LOGIN_USER_KEY = "WiseduCasLoginUser";

    private static final String SERVICE_KEY = "goto";

    private String wiscomSsoLoginUri;

    private String logoutUri;

    private String wiscomErrorUri;

    /**
     * Must be set before getLogoutUrl is called, because that method dereferences it.
     */
    private IdentityManager identityManager;

    @Override
    public String getLoginBasePath(HttpServletRequest httpServletRequest) {
        return getBasePath(httpServletRequest);
    }

    private String getBasePath(HttpServletRequest httpServletRequest) {
        String path = httpServletRequest.getContextPath();
        return httpServletRequest.getScheme() + "://" + httpServletRequest.getServerName() + ":" + httpServletRequest.getServerPort() + path + "/";
    }

    @Override
    public String getErrorUrl(HttpServletRequest httpServletRequest, String errorMessage) throws UnsupportedEncodingException {
        // The message is URL-encoded as a query value. A null errorMessage makes URLEncoder.encode
        // throw.
        return getBasePath(httpServletRequest) + simulateErrorUri + "?errorMessage=" + URLEncoder.encode(errorMessage, "UTF-8");

    }

    @Override
    public String getLogoutUrl(HttpServletRequest httpServletRequest,Map<String,String> additionalParams) throws UnsupportedEncodingException {
        // 本系统登出地址
        String localLogoutUrl = getLoginBasePath(httpServletRequest) + logoutUri;

        // The extra parameters are added before encoding, so they travel inside the goto value
        // rather than to the SSO server.
        localLogoutUrl += UriUtils.createQueryString(additionalParams, "UTF-8");

        // The whole local URL is encoded as one value, so "x/y?a=1" becomes "x%2Fy%3Fa%3D1".
        String encodeLogoutUrlRoot = URLEncoder.encode(localLogoutUrl, "UTF-8");

        // "?" is always added, so getLogoutURL is expected to carry no query string of its own.
        return new StringBuilder()
                .append(identityManager.getLogoutURL())
                .append("?")
                .append(SERVICE_KEY)
                .append("=")
                .append(encodeLogoutUrlRoot)
                .toString();

    }


    public String getSimulateErrorUri() {
        return simulateErrorUri;
    }

    public void setSimulateErrorUri(String simulateErrorUri) {
        this.simulateErrorUri = simulateErrorUri;
    }

    /**
     * Static accessors expose the fixed key names without needing an instance.
     */
    public static String getLoginKey() {
        return LOGIN_KEY;
    }

    public static String getLoginUserKey() {
        return LOGIN_USER_KEY;
    }

    public static String getServiceKey() {
        return SERVICE_KEY;
    }

    public String getWiscomSsoLoginUri() {
        return wiscomSsoLoginUri;
    }

    public void setWiscomSsoLoginUri(String wiscomSsoLoginUri) {
        this.wiscomSsoLoginUri = wiscomSsoLoginUri;
    }

    public String getLogoutUri() {
        return logoutUri;
    }

    public void setLogoutUri(String logoutUri) {
        this.logoutUri = logoutUri;
    }

    public String getWiscomErrorUri() {
        return wiscomErrorUri;
    }

    public void setWiscomErrorUri(String wiscomErrorUri) {
        this.wiscomErrorUri = wiscomErrorUri;
    }

    public IdentityManager getIdentityManager() {
        return identityManager;
    }

    public void setIdentityManager(IdentityManager identityManager) {
        this.identityManager = identityManager;
    }
}
