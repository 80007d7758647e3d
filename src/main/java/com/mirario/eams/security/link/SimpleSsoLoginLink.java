/*
 * Pairs a message key with an entry string and resolves the title per locale through a
 * SafeMessageSource. That source only exists after setMessageSource has run, so getTitle depends
 * on Spring calling setMessageSource first.
 */
package com.mirario.eams.security.link;

import com.mirario.eams.infras.i18n.SafeMessageSource;

import java.util.Locale;

import org.springframework.context.MessageSource;

public class SimpleSsoLoginLink implements SsoLoginLink {

    private SafeMessageSource safeMessageSource;
    private final String i18nKey;
    private final String entiry;

    public SimpleSsoLoginLink(String i18nKey, String entiry) {
        this.i18nKey = i18nKey;
        this.entiry = entiry;
    }

    @Override
    public String getTitle(Locale locale) {
        // If setMessageSource was never called, the field is still null and this line throws
        // NullPointerException.
        return safeMessageSource.getText(i18nKey, locale);
    }

    @Override
    public String getEntiry() {
        return entiry;
    }

    @Override
    public void setMessageSource(MessageSource messageSource) {
        this.safeMessageSource = new SafeMessageSource(messageSource);
    }
}
