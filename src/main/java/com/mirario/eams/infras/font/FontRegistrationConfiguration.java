/*
 * When Spring initializes this configuration bean, it loads the bundled TrueType font from the
 * classpath and registers it with the local AWT graphics environment. The font family then becomes
 * available to Font lookups in this JVM.
 */
package com.mirario.eams.infras.font;

import com.mirario.eams.infras.io.ClasspathFileUtils;

import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class FontRegistrationConfiguration implements InitializingBean {

  private static final Logger LOGGER = LoggerFactory.getLogger(FontRegistrationConfiguration.class);

  @Override
  public void afterPropertiesSet() throws Exception {
    LOGGER.info("Register font: {}", FontConstants.ARIAL_UNICODE_PATH);
    // try-with-resources closes the stream; any failure propagates and aborts bean initialization.
    try (InputStream inputStream = ClasspathFileUtils.getResource(FontConstants.ARIAL_UNICODE_PATH).getInputStream()) {
      Font font = Font.createFont(Font.TRUETYPE_FONT, inputStream);
      GraphicsEnvironment genv = GraphicsEnvironment.getLocalGraphicsEnvironment();
      genv.registerFont(font);
    }
  }

}
