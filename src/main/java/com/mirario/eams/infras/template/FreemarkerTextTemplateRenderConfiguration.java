/*
 * Registers the FreeMarker renderer as a Spring bean only when FreeMarker's Template class is on
 * the classpath. The qualifier lets injection points choose it over the Thymeleaf renderer.
 */
package com.mirario.eams.infras.template;

import freemarker.template.Template;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.autoconfigure.condition.ConditionalOnClass;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnClass(Template.class)
public class FreemarkerTextTemplateRenderConfiguration {

  @Bean
  @Qualifier("freemarker")
  public FreemarkerTextTemplateRender freemarkerTextTemplateRender() {
    return new FreemarkerTextTemplateRender();
  }

}
