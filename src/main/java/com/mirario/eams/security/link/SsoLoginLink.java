/*
 * Login link contract: a locale-based title and an entry string, with a MessageSource supplied by
 * Spring.
 */
package com.mirario.eams.security.link;

import java.util.Locale;

import org.springframework.context.MessageSourceAware;

public interface SsoLoginLink extends MessageSourceAware {

    String getTitle(Locale locale);
    String getEntiry();

}
