package com.mirario.eams.autoconfigure.shiro;

import org.apache.shiro.spring.web.ShiroFilterFactoryBean;

/**
 * Sets properties (URLs, filters) of the one {@link ShiroFilterFactoryBean}.
 */
public interface ShiroFilterFactoryBeanConfigurer {

    /**
     * Runs before the chain definitions are set. A filter chain map set here is replaced, so
     * chains belong in ShiroFilterChainConfigurer.
     */
    void configure(ShiroFilterFactoryBean shiroFilterFactoryBean);
}
