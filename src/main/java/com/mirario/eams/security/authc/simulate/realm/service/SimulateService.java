package com.mirario.eams.security.authc.simulate.realm.service;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/**
 * Builds absolute URLs for the login base, error page and SSO logout from the current request.
 */
public interface SimulateService {

    String getLoginBasePath(HttpServletRequest httpServletRequest);

    String getErrorUrl(HttpServletRequest httpServletRequest, String errorMessage) throws UnsupportedEncodingException;

    String getLogoutUrl(HttpServletRequest httpServletRequest,Map<String,String> additionalParams) throws UnsupportedEncodingException;
}
