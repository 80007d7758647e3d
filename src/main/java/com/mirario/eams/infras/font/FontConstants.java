/*
 * Names the bundled font family and the classpath path of its TrueType file.
 */
package com.mirario.eams.infras.font;

public abstract class FontConstants {

  private FontConstants() {
  }

  public static final String ARIAL_UNICODE = "Arial Unicode MS";

  public static final String ARIAL_UNICODE_PATH = "fonts/Arial Unicode.ttf";

}
