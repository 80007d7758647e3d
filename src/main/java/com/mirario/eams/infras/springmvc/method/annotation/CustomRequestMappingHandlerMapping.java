/*
 * Extends Spring's annotation handler mapping so that a handler method marked with
 * @RequestMappingOverride replaces an unmarked method mapped to an equal RequestMappingInfo. The
 * constructor reaches the parent's private mapping registry by reflection. getMappingForMethod,
 * called for each detected handler method, checks that registry's current mappings before Spring
 * registers the new one. Detection order does not decide the winner: a marked method either
 * removes an earlier unmarked mapping or causes a later unmarked one to be dropped.
 */
package com.mirario.eams.infras.springmvc.method.annotation;

import com.mirario.eams.infras.reflection.FieldUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.util.ReflectionUtils;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.RequestMappingInfo;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;

public class CustomRequestMappingHandlerMapping extends RequestMappingHandlerMapping {
    
    private final Object _s_mappingRegistry;
    private final Method _m_getMappings;
    private final Method _m_acquireReadLock;
    private final Method _m_releaseReadLock;
    
    public CustomRequestMappingHandlerMapping() {
        super();
        
        Object mappingRegistry;
        try {
            // The registry is a private parent field read by name; super() has run, so the parent
            // has already created it.
            mappingRegistry = FieldUtils.getFieldValue(this, "mappingRegistry");
        }
        catch (Exception e) {
            throw new IllegalStateException("Failed to read mappingRegistry value", e);
        }
        if (mappingRegistry == null) {
            throw new IllegalStateException("Cannot find field [mappingRegistry] in " + this.toString());
        }
        this._s_mappingRegistry = mappingRegistry;
        // Methods are found on the registry's runtime class and made accessible, since that class
        // cannot be called directly from here.
        this._m_getMappings = ReflectionUtils.findMethod(mappingRegistry.getClass(), "getMappings");
        this._m_acquireReadLock = ReflectionUtils.findMethod(mappingRegistry.getClass(), "acquireReadLock");
        this._m_releaseReadLock = ReflectionUtils.findMethod(mappingRegistry.getClass(), "releaseReadLock");
        this._m_getMappings.setAccessible(true);
        this._m_acquireReadLock.setAccessible(true);
        this._m_releaseReadLock.setAccessible(true);
    }
    
    @Override
    protected RequestMappingInfo getMappingForMethod(Method method, Class<?> handlerType) {
        RequestMappingInfo requestMappingInfo = super.getMappingForMethod(method, handlerType);
        // A method with no request mapping stays unmapped and skips the override check.
        if (requestMappingInfo == null) {
            return requestMappingInfo;
        }
        
        try {
            
            return handleOverrideMapping(requestMappingInfo, method);
            
        }
        catch(Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private RequestMappingInfo handleOverrideMapping(RequestMappingInfo requestMappingInfo, Method method)
            throws InvocationTargetException, IllegalAccessException {
        boolean registered = false;
        Map<RequestMappingInfo, HandlerMethod> mappings;
        HandlerMethod existedHandlerMethod;
        // Lookup uses RequestMappingInfo equality, so matching patterns, HTTP methods and other
        // conditions find the earlier handler.
        mappings = (Map<RequestMappingInfo, HandlerMethod>)(this._m_getMappings.invoke(this._s_mappingRegistry));
        existedHandlerMethod = mappings.get(requestMappingInfo);
        registered = (existedHandlerMethod != null);
        
        if (registered) {
            boolean thisOverride = isRequestMappingOverride(method);
            boolean existOverride = isRequestMappingOverride(existedHandlerMethod.getMethod());
            
            // Two marked methods are treated like two unmarked ones: the mapping is returned and
            // Spring's duplicate check applies.
            if (existOverride && thisOverride) {
                return requestMappingInfo;
            }
            
            if (!existOverride && thisOverride) {
                if (logger.isInfoEnabled()) {
                    logger.info("Unregister \"" + requestMappingInfo + "\" for " + existedHandlerMethod);
                }
                // Removing the earlier unmarked handler lets the marked method register without a
                // duplicate-mapping error.
                unregisterMapping(requestMappingInfo);
                return requestMappingInfo;
            }
            
            // Example: a marked method registered first; this unmarked one gets null and stays
            // unmapped.
            if (existOverride && !thisOverride) {
                if (logger.isInfoEnabled()) {
                    logger.info("Skip map \"" + requestMappingInfo + "\" for " + method + ". Because already mapped for " + existedHandlerMethod);
                }
                // Not return valid mapping for this method
                return null;
            }
            
            if (!existOverride && !thisOverride) {
                // Duplicate Exception will throw by super class
                return requestMappingInfo;
            }
        }
        
        return requestMappingInfo;
    }
    
    private boolean isRequestMappingOverride(Method method) {
        // findAnnotation also searches overridden superclass and interface methods, so the marker
        // can be inherited.
        return (null != AnnotationUtils.findAnnotation(method, RequestMappingOverride.class));
    }
    
}
