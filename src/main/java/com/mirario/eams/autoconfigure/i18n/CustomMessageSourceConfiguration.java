/*
 * Builds the application's MessageSource from four classpath bundles read as UTF-8, ordered so the
 * override bundles sit ahead of the base ones.
 */
package com.mirario.eams.autoconfigure.i18n;

import com.mirario.eams.infras.i18n.ClasspathReloadableResourceBundleMessageSource;

import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.thymeleaf.ThymeleafAutoConfiguration;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@AutoConfigureBefore(ThymeleafAutoConfiguration.class)
public class CustomMessageSourceConfiguration {
	@Bean
	public MessageSource messageSource() {
		ClasspathReloadableResourceBundleMessageSource messageSource = new ClasspathReloadableResourceBundleMessageSource();
		// Resource-bundle message sources search basenames in the order given, so a key in
		// exceptions_override or messages_override wins over the same key in exceptions or
		// messages.
		messageSource.setBasenames("exceptions_override", "messages_override", "exceptions", "messages");
		messageSource.setDefaultEncoding("utf-8");
		// A negative value means the loaded bundles are cached forever and never re-read.
		messageSource.setCacheSeconds(-1);
		// With this off, a locale with no bundle of its own resolves against the base bundle
		// instead of the JVM's default locale.
		messageSource.setFallbackToSystemLocale(false);

		return messageSource;
	}
}
