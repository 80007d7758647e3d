/*
 * Spring configuration, active only when eams.security.super-dog.enable is "true". It binds the
 * super-dog properties and checks them before turning them into a NorvaVikServerProperty. It also
 * builds the cache, gives it to a permission annotation handler, and wraps that handler in an
 * injector that adjusts Shiro's authorization advisor. The mapper and repository are taken from
 * the stored ApplicationContext rather than injected, so setApplicationContext must have run
 * before norvaVikUserCache is called. Because this is a @Configuration class, calls between its
 * bean methods return the container's singletons, so the handler and the injector share one cache
 * instance.
 */
package com.mirario.eams.security.norvavik.config;

import com.mirario.eams.security.norvavik.NorvaVikServerProperty;
import com.mirario.eams.security.norvavik.cache.NorvaVikSecurityCache;
import com.mirario.eams.security.norvavik.cache.NorvaVikSecurityCacheImpl;
import com.mirario.eams.security.norvavik.cache.NorvaVikSecurityCacheMapper;
import com.mirario.eams.security.norvavik.shiro.NorvaVikPermissionAnnotationHandler;
import com.mirario.eams.system.norvavik.domain.repo.NorvaVikUserRepository;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@ConditionalOnProperty(prefix = "eams.security.super-dog", name = "enable", havingValue = "true")
@Configuration
@EnableConfigurationProperties(NorvaVikConfiguration.NorvaVikConfigurationProperty.class)
public class NorvaVikConfiguration implements ApplicationContextAware {

    @Autowired
    private NorvaVikConfigurationProperty property;
    private ApplicationContext applicationContext;

    @Bean
    public NorvaVikServerProperty norvaVikServerProperty() {
        int vendorId = property.getVendorId();
        String authCode = property.getAuthCode();
        String authFactor = property.getAuthFactor();

        // Only zero is rejected; zero is also the int default left in place when vendor-id is not
        // configured.
        if (vendorId == 0) {
            // AssertionError is an Error, not an Exception, so it aborts creation of this bean and
            // with it the context startup.
            throw new AssertionError("eams.security.super-dog.vendor-id must be greater than zero");
        }
        // isBlank treats null, empty and whitespace-only values alike, so a missing property also
        // fails here.
        if (StringUtils.isBlank(authCode)) {
            throw new AssertionError("eams.security.super-dog.auth-code must not be blank");
        }
        if (StringUtils.isBlank(authFactor)) {
            throw new AssertionError("eams.security.super-dog.auth-factor must not be blank");
        }
        return new NorvaVikServerProperty(vendorId, authCode, authFactor);
    }

    @Bean
    public NorvaVikPermissionAnnotationInjector norvaVikPermissionAnnotationInjector() {
        // This call goes through the configuration proxy and returns the same handler bean that
        // the container manages.
        return new NorvaVikPermissionAnnotationInjector(norvaVikPermissionAnnotationHandler());
    }

    @Bean
    public NorvaVikPermissionAnnotationHandler norvaVikPermissionAnnotationHandler() {
        NorvaVikPermissionAnnotationHandler norvaVikPermissionAnnotationHandler = new NorvaVikPermissionAnnotationHandler();
        // This returns the container's single cache bean, not a fresh instance.
        norvaVikPermissionAnnotationHandler.setNorvaVikUserCache(norvaVikUserCache());
        return norvaVikPermissionAnnotationHandler;
    }

    @Bean
    public NorvaVikSecurityCache norvaVikUserCache() {
        NorvaVikSecurityCacheImpl norvaVikUserCache = new NorvaVikSecurityCacheImpl();
        // getBean by type throws if no bean of that type exists, or if more than one does.
        norvaVikUserCache.setNorvaVikUserCacheMapper(applicationContext.getBean(NorvaVikSecurityCacheMapper.class));
        norvaVikUserCache.setNorvaVikUserRepository(applicationContext.getBean(NorvaVikUserRepository.class));
        return norvaVikUserCache;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        // Spring calls this while it initializes the configuration bean, before any of its bean
        // methods are used.
        this.applicationContext = applicationContext;
    }

    /**
     * Binds properties under this prefix; relaxed binding maps keys such as vendor-id and
     * auth-code to these fields.
     */
    @ConfigurationProperties(prefix = "eams.security.super-dog")
    public static class NorvaVikConfigurationProperty {

        /**
         * Stays 0 when not configured, and norvaVikServerProperty rejects that value.
         */
        private int vendorId;

        private String authCode;

        private String authFactor;

        public int getVendorId() {
            return vendorId;
        }

        public void setVendorId(int vendorId) {
            this.vendorId = vendorId;
        }

        public String getAuthCode() {
            return authCode;
        }

        public void setAuthCode(String authCode) {
            this.authCode = authCode;
        }

        public String getAuthFactor() {
            return authFactor;
        }

        public void setAuthFactor(String authFactor) {
            this.authFactor = authFactor;
        }
    }
}
