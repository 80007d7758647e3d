package com.mirario.eams.autoconfigure.shiro;

import org.apache.shiro.spring.security.interceptor.AuthorizationAttributeSourceAdvisor;

/**
 * Changes the advisor that checks Shiro's annotations (e.g. {@code @RequiresPermissions}).
 */
public interface AuthorizationAttributeSourceAdvisorCustomizer {

    /**
     * Called once per customizer on the one advisor bean, after all singletons exist.
     */
    void customize(AuthorizationAttributeSourceAdvisor advisor);
}
