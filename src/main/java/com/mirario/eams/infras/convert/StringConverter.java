/*
 * Parses text into a Boolean, a String, an enum constant or a Number subtype. Null text gives
 * null, and any other target goes to Spring's number parser.
 */
package com.mirario.eams.infras.convert;

import org.apache.commons.lang.BooleanUtils;
import org.springframework.util.NumberUtils;

public abstract class StringConverter {

	private StringConverter() {
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <T> T parse(String text, Class<T> targetClass) {
		if (text == null) {
			return null;
		}

		if (Boolean.class.equals(targetClass)) {
			return (T) Boolean.valueOf(BooleanUtils.toBoolean(text));
		}

		if (String.class.equals(targetClass)) {
			return (T) text;
		}

		// Enum names must match a constant exactly, or valueOf throws.
		if (targetClass.isEnum()) {
			return (T) Enum.valueOf((Class) targetClass, text);
		}

		return (T) NumberUtils.parseNumber(text, (Class) targetClass);
	}

}
