/*
 * Adds URL-pattern rules to Shiro's filter chain map. The public pages and static assets are
 * anonymous, actuator endpoints require login plus a monitoring permission, and every other path
 * requires login. Only some of the entries are logged.
 */
package com.mirario.eams.security.config;

import com.mirario.eams.autoconfigure.shiro.ShiroFilterChainConfigurer;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class DefaultShiroFilterChainConfigurer implements ShiroFilterChainConfigurer {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultShiroFilterChainConfigurer.class);

    @Override
    public void configure(Map<String, String> filterChainDefinitionMap) {
        filterChainDefinitionMap.put("/unauthorized", "anon");
        filterChainDefinitionMap.put("/redirect", "anon");
        filterChainDefinitionMap.put("/static/**", "anon");
        filterChainDefinitionMap.put("/error", "anon");
        filterChainDefinitionMap.put("/actuator/**", "authc, perms[system-monitor:actuator]");
        // The catch-all goes in last because Shiro applies the first pattern that matches. If it
        // came earlier it would shadow the anonymous and actuator rules.
        filterChainDefinitionMap.put("/**", "authc");
        LOGGER.info("Register shiro filter chain: {} {}", "/unauthorized", "anon");
        LOGGER.info("Register shiro filter chain: {} {}", "/redirect", "anon");
        LOGGER.info("Register shiro filter chain: {} {}", "/actuator/**", "authc, perms[system-monitor:actuator]");
        LOGGER.info("Register shiro filter chain: {} {}", "/**", "authc");
    }

    @Override
    public int getOrder() {
        // This is the largest possible order value, so under ascending ordering this configurer
        // runs after any other.
        return Integer.MAX_VALUE;
    }
}
