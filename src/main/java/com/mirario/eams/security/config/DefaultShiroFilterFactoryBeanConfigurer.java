/*
 * Sets the login, post-login success and unauthorized redirect URLs on the Shiro filter factory
 * bean and logs each one. The unauthorized path matches the one the chain configurer leaves open
 * to anonymous users, so the redirect target can be reached without logging in.
 */
package com.mirario.eams.security.config;

import com.mirario.eams.autoconfigure.shiro.ShiroFilterFactoryBeanConfigurer;

import org.apache.shiro.spring.web.ShiroFilterFactoryBean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DefaultShiroFilterFactoryBeanConfigurer implements ShiroFilterFactoryBeanConfigurer {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultShiroFilterFactoryBeanConfigurer.class);

    @Override
    public void configure(ShiroFilterFactoryBean shiroFilterFactory) {
        shiroFilterFactory.setLoginUrl("/login");
        shiroFilterFactory.setSuccessUrl("/home");
        shiroFilterFactory.setUnauthorizedUrl("/unauthorized");
        LOGGER.info("Config ShiroFilterFactoryBean: {}({})", "setLoginUrl", "/login");
        LOGGER.info("Config ShiroFilterFactoryBean: {}({})", "setSuccessUrl", "/home");
        LOGGER.info("Config ShiroFilterFactoryBean: {}({})", "setUnauthorizedUrl", "/unauthorized");
    }
}
