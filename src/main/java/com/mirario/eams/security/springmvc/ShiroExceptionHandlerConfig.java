/*
 * Hooks the Shiro exception resolver into Spring MVC. It is configured after
 * CustomWebMvcConfigurer and appends that resolver to the resolver list, so the resolver only sees
 * exceptions that the resolvers ahead of it leave unresolved.
 */
package com.mirario.eams.security.springmvc;

import com.mirario.eams.infras.springmvc.config.CustomWebMvcConfigurer;
import com.mirario.eams.security.springmvc.exceptionhandler.ShiroExceptionHandler;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.HandlerExceptionResolver;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurerAdapter;

@Configuration
@AutoConfigureAfter({CustomWebMvcConfigurer.class})
public class ShiroExceptionHandlerConfig extends WebMvcConfigurerAdapter {

	// The same singleton resolver bean from the component scan, registered here rather than
	// created anew.
	@Autowired
	private ShiroExceptionHandler shiroExceptionHandler;
	
	@Override
	public void extendHandlerExceptionResolvers(List<HandlerExceptionResolver> exceptionResolvers) {
		// Adding, not clearing, keeps the default resolvers first; Spring tries resolvers in list order.
		exceptionResolvers.add(this.shiroExceptionHandler);
	}

}
