/*
 * Formats a number range as text: either a single number or "start~end", then an optional
 * localized label in parentheses, then an optional trailing comma used for chaining. A shared
 * instance is available from getInstance.
 */
package com.mirario.eams.infras.textformatter.number;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.springframework.context.MessageSource;

public class DefaultNumberRangeFormatter implements NumberRangeFormatter {

    private static final NumberRangeFormatter me = new DefaultNumberRangeFormatter();

    public static NumberRangeFormatter getInstance() {
        return me;
    }

    @Override
    public String format(NumberRange pattern, MessageSource messageSource, Locale locale, boolean hasNext) {
        StringBuilder sb = new StringBuilder();
        // Start 3 and end 3 give "3"; start 3 and end 7 give "3~7".
        if( pattern.getStart().equals(pattern.getEnd()) ) {
            sb.append(pattern.getStart());
        } else {
            sb.append(pattern.getStart()).append('~').append(pattern.getEnd());
        }
        // A blank key skips the lookup entirely, so messageSource is never used for unlabeled
        // ranges such as ContinueRange.
        if( StringUtils.isNotBlank(pattern.getI18nKey()) ) {
            sb.append('(');
            sb.append(messageSource.getMessage(pattern.getI18nKey(), null, locale));
            sb.append(')');
        }
        if( hasNext ) {
            sb.append(',');
        }
        return sb.toString();
    }

    @Override
    public String format(NumberRange pattern, MessageSource messageSource, Locale locale) {
        return format(pattern, messageSource, locale, false);
    }

}
