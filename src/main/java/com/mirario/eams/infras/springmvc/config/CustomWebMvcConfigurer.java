/*
 * Configures Spring MVC for the application: a cookie-based locale resolver, formatter
 * registration handed to BackendFormatterRegistrar, and an interceptor that turns off response
 * caching. Spring calls the overridden hooks while it builds the MVC infrastructure. The
 * dispatcher finds the localeResolver bean by its method-derived name.
 */
package com.mirario.eams.infras.springmvc.config;

import com.mirario.eams.infras.convert.config.BackendFormatterRegistrar;

import java.util.List;
import java.util.Locale;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.format.FormatterRegistry;
import org.springframework.http.CacheControl;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.servlet.LocaleResolver;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;
import org.springframework.web.servlet.i18n.CookieLocaleResolver;
import org.springframework.web.servlet.mvc.WebContentInterceptor;

@Configuration
public class CustomWebMvcConfigurer extends WebMvcConfigurerAdapter {
    /*
     * LocaleResolver
     */
    @Bean
    public LocaleResolver localeResolver() {
        CookieLocaleResolver cookieLocaleResolver = new CookieLocaleResolver();
        // The chosen locale is read from and stored in this cookie; a request without it falls
        // back to the default below.
        cookieLocaleResolver.setCookieName("user_locale");
        // With a default set, a request lacking the cookie gets Chinese rather than the locale
        // from its Accept-Language header.
        cookieLocaleResolver.setDefaultLocale(Locale.CHINESE);
        return cookieLocaleResolver;
    }
    
    /*
     * HandlerMethodArgumentResolver
     */
    @Override
    public void addArgumentResolvers(List<HandlerMethodArgumentResolver> argumentResolvers) {
        super.addArgumentResolvers(argumentResolvers);
    }
    
    /*
     * Formatter
     */
    @Override
    public void addFormatters(FormatterRegistry registry) {
        (new BackendFormatterRegistrar()).registerFormatters(registry);
    }
    
    /*
     * Interceptors
     */
    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        WebContentInterceptor webContentInterceptor = new WebContentInterceptor();
        webContentInterceptor.setCacheSeconds(0);
        webContentInterceptor.setCacheControl(CacheControl.noStore());
        // Added without path patterns, so it applies to every request served by a mapped handler,
        // and responses are marked Cache-Control no-store.
        registry.addInterceptor(webContentInterceptor);
        super.addInterceptors(registry);
    }
}
