/*
 * Registers the /kickout path in the Shiro filter chain map with the anon filter, so requests to
 * it need no authentication, and logs the entry.
 */
package com.mirario.eams.security.session.config;

import com.mirario.eams.autoconfigure.shiro.ShiroFilterChainConfigurer;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Configure session filter chain
 *
 */
@Component
public class SessionShiroFilterChainConfigurer implements ShiroFilterChainConfigurer {

    private static final Logger LOGGER = LoggerFactory.getLogger(SessionShiroFilterChainConfigurer.class);

    @Override
    public void configure(Map<String, String> filterChainDefinitionMap) {

        // Map put replaces any earlier definition for the same path.
        filterChainDefinitionMap.put("/kickout", "anon");
        LOGGER.info("Register shiro filter chain: {} {}", "/kickout", "anon");
    }
}
