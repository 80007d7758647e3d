/*
 * A Thymeleaf dialect that adds the expression object joda to templates and registers no
 * processors. Each call to getAdditionalExpressionObjects builds a JodaTimes with the locale of
 * the context it is given, so month and day names follow that locale.
 */
package com.mirario.eams.infras.thymeleaf.dialect;

import java.util.Collections;
import java.util.Locale;
import java.util.Map;

import org.joda.time.ReadableInstant;
import org.joda.time.ReadablePartial;
import org.joda.time.format.DateTimeFormat;
import org.thymeleaf.context.IProcessingContext;
import org.thymeleaf.dialect.AbstractDialect;
import org.thymeleaf.dialect.IExpressionEnhancingDialect;

/**
 * Gives templates the expression object "#joda" to format Joda-Time values, e.g.
 * ${#joda.format(date, 'yyyy-MM-dd')}.
 */
public class JodaTimeDialect extends AbstractDialect implements IExpressionEnhancingDialect {

	@Override
	public String getPrefix() {
		return "joda";
	}

	@Override
	public Map<String, Object> getAdditionalExpressionObjects(IProcessingContext processingContext) {
		return Collections.singletonMap("joda", new JodaTimes(processingContext.getContext().getLocale()));
	}

	public static class JodaTimes {

		private final Locale locale;

		public JodaTimes(Locale locale) {
			this.locale = locale;
		}

		/**
		 * Formats a Joda date/time (LocalDate, LocalDateTime, DateTime...) with the pattern; null gives null.
		 */
		public String format(Object value, String pattern) {
			if (value == null) {
				return null;
			}
			// ReadablePartial covers zone-less values such as LocalDate and LocalDateTime. Every
			// other value is cast to ReadableInstant, so a String or a java.util.Date throws
			// ClassCastException.
			if (value instanceof ReadablePartial) {
				return DateTimeFormat.forPattern(pattern).withLocale(locale).print((ReadablePartial) value);
			}
			return DateTimeFormat.forPattern(pattern).withLocale(locale).print((ReadableInstant) value);
		}
	}
}
