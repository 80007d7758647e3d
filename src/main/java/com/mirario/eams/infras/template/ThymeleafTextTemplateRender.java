/*
 * Renders a Thymeleaf template given as a string against a data map. The template text travels
 * inside a custom Context. The engine asks its resolver for a fixed template name, and the string
 * resolver ignores that name and reads the text back out of the context. The shared engine keeps
 * no per-call state, because each call's template rides in its own context.
 */
package com.mirario.eams.infras.template;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.thymeleaf.TemplateEngine;
import org.thymeleaf.TemplateProcessingParameters;
import org.thymeleaf.context.Context;
import org.thymeleaf.resourceresolver.IResourceResolver;
import org.thymeleaf.templatemode.StandardTemplateModeHandlers;
import org.thymeleaf.templateresolver.TemplateResolver;

public class ThymeleafTextTemplateRender implements TextTemplateRender {

  private static final String THYMELEAF_TEMPLATE_NAME = "thymeleaf_string_template";

  private final TemplateEngine templateEngine;

  public ThymeleafTextTemplateRender() {
    templateEngine = buildTemplateEngine();
  }

  @Override
  public String render(String template, Map<String, Object> data) {
    Context context = new StringTemplateContext(template);
    // A null or empty map adds no variables, and the template still renders.
    if (MapUtils.isNotEmpty(data)) {
      data.forEach(context::setVariable);
    }

    return templateEngine.process(THYMELEAF_TEMPLATE_NAME, context);
  }

  private TemplateEngine buildTemplateEngine() {
    TemplateResolver templateResolver = new TemplateResolver();
    templateResolver.setOrder(1);
    // Template text is parsed as HTML5 markup, not as plain text.
    templateResolver.setTemplateMode(StandardTemplateModeHandlers.HTML5.getTemplateModeName());
    // Caching is off because every call uses the same template name, so a cached entry would serve
    // the first template to all later calls.
    templateResolver.setCacheable(false);
    templateResolver.setCharacterEncoding("utf-8");
    templateResolver.setResourceResolver(new StringResourceResolver());

    TemplateEngine templateEngine = new TemplateEngine();
    templateEngine.setTemplateResolver(templateResolver);

    return templateEngine;
  }

  /**
   * Serves the template text carried by the processing context instead of loading a resource.
   */
  private class StringResourceResolver implements IResourceResolver {

    private static final String NAME = "STRING";

    @Override public String getName() {
      return NAME;
    }

    @Override public InputStream getResourceAsStream(
        TemplateProcessingParameters templateProcessingParameters, String s) {
      // The cast assumes the context is the one render builds, and any other Context raises
      // ClassCastException. The resource name s is not used.
      StringTemplateContext ctx = (ThymeleafTextTemplateRender.StringTemplateContext) templateProcessingParameters.getContext();
      String template = ctx.getTemplate();

      // Encodes as utf-8 to match the character encoding set on the resolver.
      return new ByteArrayInputStream(template.getBytes(StandardCharsets.UTF_8));
    }
  }

  /**
   * Carries the raw template text alongside the variables so the resolver can reach it during
   * processing.
   */
  private class StringTemplateContext extends Context {
    private final String template;

    StringTemplateContext(String template) {
      this.template = template;
    }

    public String getTemplate() {
      return template;
    }
  }

}
