/*
 * Registers the Thymeleaf renderer as a Spring bean only when Thymeleaf's TemplateEngine is on the
 * classpath. The qualifier lets injection points choose it over the FreeMarker renderer.
 */
package com.mirario.eams.infras.template;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.thymeleaf.TemplateEngine;

@Configuration
@ConditionalOnClass(TemplateEngine.class)
public class ThymeleafTextTemplateRenderConfiguration {

  @Bean
  @Qualifier("thymeleaf")
  public ThymeleafTextTemplateRender thymeleafTextTemplateRender() {
    return new ThymeleafTextTemplateRender();
  }

}
