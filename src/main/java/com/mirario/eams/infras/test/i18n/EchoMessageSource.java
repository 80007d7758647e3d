/*
 * A MessageSource for tests that returns the message code unchanged, ignoring arguments, default
 * message and locale, so assertions compare codes instead of translated text.
 */
package com.mirario.eams.infras.test.i18n;

import java.util.Locale;

import org.springframework.context.MessageSource;
import org.springframework.context.MessageSourceResolvable;
import org.springframework.context.NoSuchMessageException;

public class EchoMessageSource implements MessageSource {

    @Override
    public String getMessage(String code, Object[] args, String defaultMessage, Locale locale) {
        return code;
    }

    @Override
    public String getMessage(String code, Object[] args, Locale locale) throws NoSuchMessageException {
        return code;
    }

    @Override
    public String getMessage(MessageSourceResolvable resolvable, Locale locale) throws NoSuchMessageException {
        // A MessageSourceResolvable gets no code echoed back; this lookup returns null.
        return null;
    }
}
