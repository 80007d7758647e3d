/*
 * Exposes one conversion service bean that keeps Spring's default formatters and converters and
 * adds the backend factories. The bean is qualified "default" for injection.
 */
package com.mirario.eams.infras.convert.config;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.format.support.DefaultFormattingConversionService;
import org.springframework.format.support.FormattingConversionService;

@Configuration
public class ConversionServiceConfiguration {

	@Bean
	@Qualifier("default")
	public FormattingConversionService conversionService() {
		FormattingConversionService conversionService = new DefaultFormattingConversionService();
		// Registration happens before the bean is returned, so callers see the full set of
		// converters.
		new BackendFormatterRegistrar().registerFormatters(conversionService);
		return conversionService;
	}
}
