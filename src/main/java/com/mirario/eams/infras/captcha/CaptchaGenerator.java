/*
 * Makes a four-character alphanumeric captcha, draws it as an image with the Cage library's GCage
 * renderer, and returns the text to the caller. The servlet overload first sets the image content
 * type and no-cache headers, then draws into the response stream. Both public overloads delegate
 * to the private one, which picks the text and draws it.
 */
package com.mirario.eams.infras.captcha;

import com.github.cage.Cage;
import com.github.cage.GCage;
import com.mirario.eams.infras.random.RandomGenerator;

import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CaptchaGenerator {
    private static final Logger LOGGER = LoggerFactory.getLogger(CaptchaGenerator.class);

    private CaptchaGenerator() {
    }

    public static String writeImageAndReturnText(HttpServletResponse response) {
        Cage cage = new GCage();
        response.setContentType("image/" + cage.getFormat());

        response.setHeader("Pragma", "No-cache");
        response.setHeader("Cache-Control", "no-cache");
        response.setDateHeader("Expires", 0);

        try {
            return writeImageAndReturnText(cage, response.getOutputStream());
        } catch (IOException e) {
            LOGGER.error(ExceptionUtils.getStackTrace(e));
            // An I/O failure is logged and gives null instead of text, so callers must handle a
            // null result.
            return null;
        }
    }

    public static String writeImageAndReturnText(OutputStream outputStream) throws IOException {
        return writeImageAndReturnText(new GCage(), outputStream);
    }

    private static String writeImageAndReturnText(Cage cage, OutputStream outputStream) throws IOException {
        // The same four-character string is drawn and returned.
        String sRand = RandomGenerator.randomStringAlphanumeric(4);
        cage.draw(sRand, outputStream);
        return sRand;
    }

}
