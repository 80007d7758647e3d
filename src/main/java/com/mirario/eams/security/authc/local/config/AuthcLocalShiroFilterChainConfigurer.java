/*
 * Registers the login-related URIs as "anon" in the Shiro filter chain map, so they can be reached
 * without being logged in, and logs each entry. The SSO login URI is opened only when cas.enable
 * is true. It is built as "/" plus the sso.login.uri property.
 */
package com.mirario.eams.security.authc.local.config;

import com.mirario.eams.autoconfigure.shiro.ShiroFilterChainConfigurer;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * /login 和 /login-salt 等URI必须配置为 anon
 * 
 */
@Component
public class AuthcLocalShiroFilterChainConfigurer implements ShiroFilterChainConfigurer {
    private static final Logger LOGGER = LoggerFactory.getLogger(AuthcLocalShiroFilterChainConfigurer.class);
    
    /**
     * The property value is used without a leading slash; configure prepends "/".
     */
    @Value("${sso.login.uri:''}")
    private String SSO_LOGIN_URI;
    
    @Value("${cas.enable:false}")
    private Boolean  useCas = false;
    
	@Override
	public void configure(Map<String, String> filterChainDefinitionMap) {
		filterChainDefinitionMap.put("/login", "anon");
		// The CAS entry is added only when useCas is true, so the SSO login path stays protected
		// while CAS is off.
		if(useCas){
		    filterChainDefinitionMap.put("/"+SSO_LOGIN_URI, "anon");
        }
 		filterChainDefinitionMap.put("/login-captcha", "anon");
 		filterChainDefinitionMap.put("/install-license", "anon");
		
		filterChainDefinitionMap.put("/login-salt", "anon");

		LOGGER.info("Register shiro filter chain: {} {}", "/login", "anon");

        if(useCas){
            LOGGER.info("Register shiro filter chain: {} {}", "/"+SSO_LOGIN_URI, "anon");
        }

		LOGGER.info("Register shiro filter chain: {} {}", "/login-captcha", "anon");
		LOGGER.info("Register shiro filter chain: {} {}", "/install-license", "anon");

		LOGGER.info("Register shiro filter chain: {} {}", "/login-salt", "anon");
	}

}
