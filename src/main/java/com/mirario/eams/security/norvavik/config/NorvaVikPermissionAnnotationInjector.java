/*
 * Swaps the handler Shiro uses to check permission annotations. In the advisor's interceptor list,
 * each interceptor whose class is exactly PermissionAnnotationMethodInterceptor is replaced by a
 * new one that reuses its annotation resolver but uses NorvaVikPermissionAnnotationHandler. The
 * replacement goes in at the same position, so the order of the interceptors does not change.
 */
package com.mirario.eams.security.norvavik.config;

import com.mirario.eams.autoconfigure.shiro.AuthorizationAttributeSourceAdvisorCustomizer;
import com.mirario.eams.security.norvavik.shiro.NorvaVikPermissionAnnotationHandler;

import java.util.List;

import org.apache.shiro.aop.AnnotationResolver;
import org.apache.shiro.authz.aop.AuthorizingAnnotationMethodInterceptor;
import org.apache.shiro.authz.aop.PermissionAnnotationMethodInterceptor;
import org.apache.shiro.spring.security.interceptor.AopAllianceAnnotationsAuthorizingMethodInterceptor;
import org.apache.shiro.spring.security.interceptor.AuthorizationAttributeSourceAdvisor;

public class NorvaVikPermissionAnnotationInjector implements AuthorizationAttributeSourceAdvisorCustomizer {

    private NorvaVikPermissionAnnotationHandler norvaVikPermissionAnnotationHandler;

    public NorvaVikPermissionAnnotationInjector(NorvaVikPermissionAnnotationHandler norvaVikPermissionAnnotationHandler) {
        this.norvaVikPermissionAnnotationHandler = norvaVikPermissionAnnotationHandler;
    }

    @Override
    public void customize(AuthorizationAttributeSourceAdvisor advisor) {
        // Both casts assume the advice is the AOP Alliance interceptor and that its list holds
        // authorizing interceptors; any other advice type throws ClassCastException.
        AopAllianceAnnotationsAuthorizingMethodInterceptor advice = (AopAllianceAnnotationsAuthorizingMethodInterceptor)advisor.getAdvice();
        // The list is changed in place, so the advice sees the replacement without a setter call.
        List<AuthorizingAnnotationMethodInterceptor> methodInterceptors = (List<AuthorizingAnnotationMethodInterceptor>) advice.getMethodInterceptors();
        for (int i = 0; i < methodInterceptors.size(); i++) {
            AuthorizingAnnotationMethodInterceptor methodInterceptor = methodInterceptors.get(i);
            AnnotationResolver resolver = methodInterceptor.getResolver();
            // Exact class equality, so subclasses of PermissionAnnotationMethodInterceptor are
            // left unchanged.
            if(methodInterceptor.getClass().equals(PermissionAnnotationMethodInterceptor.class)) {
                // Removing and then inserting at i keeps the list size the same, so the loop index
                // stays valid and the new element is not visited again.
                methodInterceptors.remove(i);
                PermissionAnnotationMethodInterceptor permissionAnnotationMethodInterceptor = new PermissionAnnotationMethodInterceptor(resolver);
                permissionAnnotationMethodInterceptor.setHandler(norvaVikPermissionAnnotationHandler);
                methodInterceptors.add(i, permissionAnnotationMethodInterceptor);
            }
        }
    }
}
