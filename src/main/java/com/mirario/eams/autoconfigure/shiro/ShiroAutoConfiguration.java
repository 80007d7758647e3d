package com.mirario.eams.autoconfigure.shiro;

import com.mirario.eams.infras.shiro.AllSupportSuccessfulStrategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.DispatcherType;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.pam.ModularRealmAuthenticator;
import org.apache.shiro.realm.Realm;
import org.apache.shiro.spring.LifecycleBeanPostProcessor;
import org.apache.shiro.spring.security.interceptor.AuthorizationAttributeSourceAdvisor;
import org.apache.shiro.spring.web.ShiroFilterFactoryBean;
import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.apache.shiro.web.servlet.AbstractShiroFilter;
import org.apache.shiro.web.session.mgt.ServletContainerSessionManager;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.annotation.AnnotationAwareOrderComparator;

/**
 * Shiro for the web: one security manager over the {@link Realm} beans, the filter built from the
 * {@link ShiroFilterFactoryBeanConfigurer} and {@link ShiroFilterChainConfigurer} beans, and the
 * advisor for Shiro's annotations changed by the {@link AuthorizationAttributeSourceAdvisorCustomizer}
 * beans.
 * Sessions are the servlet container's, i.e. Spring Session's (Redis).
 */
@Configuration
public class ShiroAutoConfiguration {

    /**
     * After Spring Session's repository filter and Spring's RequestContextFilter (-105).
     */
    public static final int SHIRO_FILTER_ORDER = -100;

    /**
     * Static, so this BeanPostProcessor is created without creating this configuration class
     * early.
     */
    @Bean
    public static LifecycleBeanPostProcessor lifecycleBeanPostProcessor() {
        return new LifecycleBeanPostProcessor();
    }

    @Bean
    public DefaultWebSecurityManager securityManager() {
        DefaultWebSecurityManager securityManager = new DefaultWebSecurityManager();
        // Realms are added later by shiroInstaller. setRealms on the security manager hands them
        // on to this authenticator.
        ModularRealmAuthenticator authenticator = new ModularRealmAuthenticator();
        authenticator.setAuthenticationStrategy(new AllSupportSuccessfulStrategy());
        securityManager.setAuthenticator(authenticator);
        // Shiro sessions are the container's HttpSession, not sessions that Shiro stores itself.
        securityManager.setSessionManager(new ServletContainerSessionManager());
        // Also installed as the static security manager, so SecurityUtils works on threads the
        // Shiro filter has not bound.
        SecurityUtils.setSecurityManager(securityManager);
        return securityManager;
    }

    /**
     * Realms and advisor customizers are applied once all singletons exist: the filter factory is a
     * BeanPostProcessor and the advisor is taken up by the auto-proxy creator, so beans built with
     * them would come up before the other post-processors (no proxies, no @Scheduled).
     * A context without realms (the repository tests) keeps a security manager without them.
     */
    @Bean
    public SmartInitializingSingleton shiroInstaller(DefaultWebSecurityManager securityManager,
                                                     AuthorizationAttributeSourceAdvisor advisor, ApplicationContext context) {
        return () -> {
            Collection<Realm> realms = context.getBeansOfType(Realm.class).values();
            if (!realms.isEmpty()) {
                securityManager.setRealms(new ArrayList<>(realms));
            }
            // Customizers run unsorted, in the order the context lists them, unlike the chain
            // configurers.
            for (AuthorizationAttributeSourceAdvisorCustomizer customizer : context.getBeansOfType(AuthorizationAttributeSourceAdvisorCustomizer.class).values()) {
                customizer.customize(advisor);
            }
        };
    }

    @Bean
    public ShiroFilterFactoryBean shiroFilter(DefaultWebSecurityManager securityManager,
                                             ObjectProvider<List<ShiroFilterFactoryBeanConfigurer>> factoryBeanConfigurers,
                                             ObjectProvider<List<ShiroFilterChainConfigurer>> chainConfigurers) {
        ShiroFilterFactoryBean shiroFilterFactoryBean = new ShiroFilterFactoryBean();
        shiroFilterFactoryBean.setSecurityManager(securityManager);
        // Unsorted. A later configurer overwrites a property that an earlier one set.
        for (ShiroFilterFactoryBeanConfigurer configurer : listOf(factoryBeanConfigurers)) {
            configurer.configure(shiroFilterFactoryBean);
        }
        List<ShiroFilterChainConfigurer> configurers = listOf(chainConfigurers);
        // Sorted by getOrder(). Equal orders keep the order the context lists them in, because the
        // sort is stable.
        AnnotationAwareOrderComparator.sort(configurers);
        // Shiro uses the first pattern that matches a request. This map's insertion order decides
        // which pattern is tried first.
        Map<String, String> filterChainDefinitionMap = new LinkedHashMap<>();
        for (ShiroFilterChainConfigurer configurer : configurers) {
            configurer.configure(filterChainDefinitionMap);
        }
        // This replaces any chain map that a ShiroFilterFactoryBeanConfigurer set.
        shiroFilterFactoryBean.setFilterChainDefinitionMap(filterChainDefinitionMap);
        return shiroFilterFactoryBean;
    }

    @Bean
    public FilterRegistrationBean shiroFilterRegistration(AbstractShiroFilter shiroFilter) {
        FilterRegistrationBean registration = new FilterRegistrationBean(shiroFilter);
        registration.setOrder(SHIRO_FILTER_ORDER);
        // ERROR is included, so error pages dispatched by the container also pass through Shiro.
        // ASYNC dispatches are not filtered.
        registration.setDispatcherTypes(DispatcherType.REQUEST, DispatcherType.FORWARD, DispatcherType.INCLUDE, DispatcherType.ERROR);
        return registration;
    }

    @Bean
    public AuthorizationAttributeSourceAdvisor authorizationAttributeSourceAdvisor(DefaultWebSecurityManager securityManager) {
        AuthorizationAttributeSourceAdvisor advisor = new AuthorizationAttributeSourceAdvisor();
        // This is the same security manager the filter uses, so annotation checks see the same
        // realms.
        advisor.setSecurityManager(securityManager);
        return advisor;
    }

    /**
     * getIfAvailable gives null when no bean of the type exists. The copy lets callers sort
     * without changing the injected list.
     */
    private static <T> List<T> listOf(ObjectProvider<List<T>> provider) {
        List<T> list = provider.getIfAvailable();
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
