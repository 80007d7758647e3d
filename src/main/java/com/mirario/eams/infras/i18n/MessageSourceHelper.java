/*
 * Static shortcuts that resolve a message code to Chinese text (Locale.CHINA) or English text
 * (Locale.ENGLISH) without throwing when the code is missing. Overloads that take a Spring
 * MessageSource wrap it in a new SafeMessageSource on every call. Overloads that take a
 * SafeMessageSource reuse it. Either way, the fallback text is whatever SafeMessageSource
 * produces.
 */
package com.mirario.eams.infras.i18n;

import java.util.Locale;

import org.springframework.context.MessageSource;

public class MessageSourceHelper {

    /**
     * Passes the caller's locale through unchanged, with no Chinese-set check.
     */
    public static String getText(MessageSource messageSource, String code, Locale locale) {
        return new SafeMessageSource(messageSource).getText(code, locale);
    }

    public static String getTextZh(MessageSource messageSource, String code) {
        return new SafeMessageSource(messageSource).getText(code, Locale.CHINA);
    }

    public static String getTextEn(MessageSource messageSource, String code) {
        return new SafeMessageSource(messageSource).getText(code, Locale.ENGLISH);
    }

    /**
     * With args, the fallback is the code followed by the args, comma-joined, rather than the code
     * alone.
     */
    public static String getTextZh(MessageSource messageSource, String code, Object[] args) {
        return new SafeMessageSource(messageSource).getText(code, args, Locale.CHINA);
    }

    public static String getTextEn(MessageSource messageSource, String code, Object[] args) {
        return new SafeMessageSource(messageSource).getText(code, args, Locale.ENGLISH);
    }

    public static String getTextZh(SafeMessageSource messageSource, String code) {
        return messageSource.getText(code, Locale.CHINA);
    }

    public static String getTextEn(SafeMessageSource messageSource, String code) {
        return messageSource.getText(code, Locale.ENGLISH);
    }

    public static String getTextZh(SafeMessageSource messageSource, String code, Object[] args) {
        return messageSource.getText(code, args, Locale.CHINA);
    }

    public static String getTextEn(SafeMessageSource messageSource, String code, Object[] args) {
        return messageSource.getText(code, args, Locale.ENGLISH);
    }
}
