/*
 * Wraps a Spring MessageSource and always supplies a default message, so an unknown code yields
 * fallback text instead of an exception.
 */
package com.mirario.eams.infras.i18n;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.MessageSource;
import org.springframework.stereotype.Component;

/**
 * 找不到消息时返回默认文本（code 及参数），而不抛出异常
 */
@Component
public class SafeMessageSource {

    private MessageSource messageSource;

    @Autowired
    public SafeMessageSource(MessageSource messageSource) {
        this.messageSource = messageSource;
    }

    public String getText(String code, Locale locale){
        // A missing code "a.b" returns "a.b".
        return messageSource.getMessage(code, null, code, locale);
    }

    public String getText(String code, Object[] args, Locale locale){
        // The fallback joins code and args with commas: code "a.b" with args {1, 2} gives
        // "a.b,1,2", and null args give "a.b,".
        return messageSource.getMessage(code, args, StringUtils.join(new String[]{code, StringUtils.join(args, ',')}, ','), locale);
    }

    public String getText(String code, Object[] args, String defaultMessage, Locale locale){
        return messageSource.getMessage(code, args, defaultMessage, locale);
    }

    /**
     * Returns the wrapped source itself; its getMessage without a default throws for unknown
     * codes.
     */
    public MessageSource getInternalMessageSource() {
        return messageSource;
    }

}
