/*
 * Unchecked wrapper for engine failures, so render callers need not declare checked exceptions.
 */
package com.mirario.eams.infras.template;

public class TemplateRenderException extends RuntimeException {

  private static final long serialVersionUID = -1750585758606619642L;

  public TemplateRenderException(String message, Throwable cause) {
    super(message, cause);
  }

}
