package com.mirario.eams.security.config;

import com.mirario.eams.security.link.LogoutMethod;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Binds the SSO logout setting from configuration and exposes it as a LogoutMethod bean. The
 * nested properties class is enabled explicitly, so Spring populates it from keys under the
 * eams.security.authc.sso prefix.
 */
@Configuration
@EnableConfigurationProperties({LogoutMethodConfiguration.LogoutMethodProperties.class})
public class LogoutMethodConfiguration {

    @Autowired
    private LogoutMethodProperties logoutWayProperties;
    
    @Bean
    public LogoutMethod logoutWay() {
    	// The flag is read once, when the bean is created, so later property changes do not reach
    	// the LogoutMethod instance.
    	return new LogoutMethod(logoutWayProperties.isLogoutPlatform());
    }
    
    @ConfigurationProperties(prefix = "eams.security.authc.sso")
    public static class LogoutMethodProperties {

        /**
         * Defaults to false when the property is absent.
         */
        private boolean logoutPlatform;

        public boolean isLogoutPlatform() {
            return logoutPlatform;
        }

        public void setLogoutPlatform(boolean logoutPlatform) {
            this.logoutPlatform = logoutPlatform;
        }
                
    }

}
