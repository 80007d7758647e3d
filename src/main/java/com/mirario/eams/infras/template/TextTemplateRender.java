/*
 * Contract for turning template text plus named values into a rendered string.
 */
package com.mirario.eams.infras.template;

import java.util.Map;

public interface TextTemplateRender {

  String render(String text, Map<String, Object> data);

}
