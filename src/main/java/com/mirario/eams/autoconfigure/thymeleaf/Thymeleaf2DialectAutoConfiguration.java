/*
 * Registers two Thymeleaf dialects as IDialect beans: a layout dialect and a Joda-Time dialect.
 */
package com.mirario.eams.autoconfigure.thymeleaf;

import com.mirario.eams.infras.thymeleaf.dialect.JodaTimeDialect;

import nz.net.ultraq.thymeleaf.LayoutDialect;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.thymeleaf.ThymeleafAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.thymeleaf.dialect.IDialect;

/**
 * Processed before Spring Boot's ThymeleafAutoConfiguration, so these dialect beans are already
 * defined when that configuration assembles its template engine.
 */
@Configuration
@AutoConfigureBefore({ ThymeleafAutoConfiguration.class })
public class Thymeleaf2DialectAutoConfiguration {
	
	@Bean(name = "layoutDialect")
	public IDialect layoutDialect(){
		return new LayoutDialect();
	}

	@Bean(name = "jodaTimeDialect")
	public IDialect jodaTimeDialect() {
		return new JodaTimeDialect();
	}
}
