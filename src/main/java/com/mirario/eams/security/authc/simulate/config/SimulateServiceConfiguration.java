package com.mirario.eams.security.authc.simulate.config;

import com.mirario.eams.security.authc.simulate.realm.service.SimulateService;
import com.mirario.eams.security.authc.simulate.realm.service.SimulateServiceImpl;
import com.wiscom.is.IdentityManager;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Builds the SimulateService from properties under eams.security.authc.simulate.
 */
@Configuration
@EnableConfigurationProperties(SimulateServiceConfiguration.SimulateProperties.class)
public class SimulateServiceConfiguration {

    @Autowired
    private SimulateProperties simulateProperties;

    /**
     * A built-in default is used when eams.security.authc.simulate.identity-logout-url is unset.
     */
    @Value("${eams.security.authc.simulate.identity-logout-url:http://localhost:8080/logout}")
    private String identityLogoutUrl;

    @Bean
    public SimulateService simulateService() {
        SimulateServiceImpl simulateService = new SimulateServiceImpl();
        simulateService.setLogoutUri(simulateProperties.getLogoutUri());
        // Property target-uri feeds the SSO login URI setter and error-uri feeds the error URI
        // setter. The property and setter names differ.
        simulateService.setWiscomSsoLoginUri(simulateProperties.getTargetUri());
        simulateService.setWiscomErrorUri(simulateProperties.getErrorUri());
        simulateService.setIdentityManager(new IdentityManager(identityLogoutUrl));
        return simulateService;
    }

    // Simulate 配置
    @ConfigurationProperties(prefix="eams.security.authc.simulate")
    public static class SimulateProperties {

        private String targetUri;

        private String logoutUri;

        private String errorUri;

        public void setTargetUri(String targetUri) {
            this.targetUri = targetUri;
        }

        public String getTargetUri() {
            return targetUri;
        }

        public String getLogoutUri() {
            return logoutUri;
        }

        public void setLogoutUri(String logoutUri) {
            this.logoutUri = logoutUri;
        }

        public String getErrorUri() {
            return errorUri;
        }

        public void setErrorUri(String errorUri) {
            this.errorUri = errorUri;
        }
    }

}
