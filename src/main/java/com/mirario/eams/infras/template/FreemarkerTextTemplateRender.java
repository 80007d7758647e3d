/*
 * Renders a FreeMarker template given as a string against a data map and returns the output text.
 * One Configuration is built once in the constructor and reused. Each render call swaps in a fresh
 * string loader holding only the current template under a fixed name, then fetches and processes
 * it. FreeMarker failures surface as TemplateRenderException.
 */
package com.mirario.eams.infras.template;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FreemarkerTextTemplateRender implements TextTemplateRender {

  /**
   * Every call registers its template under this one name, so the template cache has to be cleared
   * before each lookup.
   */
  private static final String FREEMARKER_TEMPLATE_NAME = "freemarker_string_template";

  private static final Logger LOGGER = LoggerFactory.getLogger(FreemarkerTextTemplateRender.class);

  private final Configuration configuration;

  public FreemarkerTextTemplateRender() {
    this.configuration = buildConfiguration();
  }

  /**
   * The configuration is shared and mutated per call, so calls are serialized to keep concurrent
   * calls from overwriting each other's template.
   */
  @Override public synchronized String render(String template, Map<String, Object> data) {
    // Drops the template that an earlier call parsed under the same name, so getTemplate loads the
    // new text instead of returning the old one.
    configuration.clearTemplateCache();
    try {
      StringTemplateLoader stringTemplateLoader = new StringTemplateLoader();
      stringTemplateLoader.putTemplate(FREEMARKER_TEMPLATE_NAME, template);
      configuration.setTemplateLoader(stringTemplateLoader);

      Template t = configuration.getTemplate(FREEMARKER_TEMPLATE_NAME);
      StringWriter stringWriter = new StringWriter();
      t.process(data, stringWriter);

      return stringWriter.toString();
    } catch (IOException | TemplateException e) {
      throw new TemplateRenderException("freemarker template render error", e);
    }
  }

  private Configuration buildConfiguration() {
    Configuration cfg = new Configuration(Configuration.VERSION_2_3_22);
    // The pattern "#" prints numbers with no grouping separators, so 1234567 renders as 1234567
    // rather than 1,234,567.
    cfg.setNumberFormat("#");
    cfg.setDefaultEncoding("utf-8");
    // Template errors are thrown as TemplateException, which render then wraps, rather than being
    // handled inside FreeMarker.
    cfg.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
    return cfg;
  }

}
