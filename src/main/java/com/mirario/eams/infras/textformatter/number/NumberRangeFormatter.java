/*
 * Contract for turning a NumberRange into localized text; the hasNext flag lets a caller join
 * several ranges into one list.
 */
package com.mirario.eams.infras.textformatter.number;

import java.util.Locale;

import org.springframework.context.MessageSource;

public interface NumberRangeFormatter {

    String format(NumberRange pattern, MessageSource messageSource,
                  Locale locale, boolean hasNext);

    String format(NumberRange pattern, MessageSource messageSource,
                  Locale locale);

}
