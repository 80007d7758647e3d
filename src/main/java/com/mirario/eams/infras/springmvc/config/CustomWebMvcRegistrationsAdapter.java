/*
 * Gives Spring Boot's MVC auto-configuration a CustomRequestMappingHandlerMapping in place of the
 * default one, so handler mappings are detected under its override rules.
 */
package com.mirario.eams.infras.springmvc.config;

import com.mirario.eams.infras.springmvc.method.annotation.CustomRequestMappingHandlerMapping;

import org.springframework.boot.autoconfigure.web.WebMvcRegistrationsAdapter;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

@Component
public class CustomWebMvcRegistrationsAdapter extends WebMvcRegistrationsAdapter {
    @Override
    public RequestMappingHandlerMapping getRequestMappingHandlerMapping() {
        return new CustomRequestMappingHandlerMapping();
    }
}
