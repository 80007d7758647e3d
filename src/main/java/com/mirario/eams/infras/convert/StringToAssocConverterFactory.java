/*
 * Converts a string id into an AssociationBase subtype by calling its Long constructor, so a
 * request value like "12" becomes a reference object built with id 12.
 */
package com.mirario.eams.infras.convert;

import com.mirario.eams.infras.domain.AssociationBase;

import java.lang.reflect.Constructor;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.convert.converter.Converter;
import org.springframework.core.convert.converter.ConverterFactory;

public final class StringToAssocConverterFactory implements ConverterFactory<String, AssociationBase> {

	private final static Logger LOGGER = LoggerFactory.getLogger(StringToAssocConverterFactory.class);

	public <T extends AssociationBase> Converter<String, T> getConverter(Class<T> targetType) {
		return new StringToAssocConverter<T>(targetType);
	}

	private final class StringToAssocConverter<T extends AssociationBase> implements Converter<String, T> {

		private Class<T> assocType;

		public StringToAssocConverter(Class<T> assocType) {
			this.assocType = assocType;
		}

		@Override
		public T convert(String source) {

			// Blank or whitespace-only input yields null, so no reference object is built for an
			// empty value.
			if (StringUtils.isBlank(source)) {
				return null;
			}
			try {
				Long id = Long.valueOf(source);
				// The target type must declare a constructor taking Long. A missing constructor,
				// or non-numeric text such as "abc", is logged and rethrown as
				// IllegalStateException.
				Constructor<?> declaredConstructor = assocType.getDeclaredConstructor(Long.class);
				@SuppressWarnings("unchecked")
				T assoc = (T) declaredConstructor.newInstance(id);
				return assoc;
			} catch (Exception e) {
				LOGGER.error(ExceptionUtils.getStackTrace(e));
				throw new IllegalStateException(e);
			}
		}
	}
}
