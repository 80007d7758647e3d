package com.mirario.eams.autoconfigure.shiro;

import java.util.Map;

import org.springframework.core.Ordered;

/**
 * Adds entries to Shiro's filter chain definitions. Configurers run in ascending order and the
 * map keeps insertion order, so a catch-all such as {@code /**} belongs to the highest order.
 */
public interface ShiroFilterChainConfigurer extends Ordered {

    /**
     * Putting a key that already exists replaces its value but keeps its earlier position.
     */
    void configure(Map<String, String> filterChainDefinitionMap);

    @Override
    default int getOrder() {
        return 0;
    }
}
