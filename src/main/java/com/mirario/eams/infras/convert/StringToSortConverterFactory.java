/*
 * Parses "field" or "field,direction" text into a Sort. The target type is ignored and a plain
 * Sort is always built.
 */
package com.mirario.eams.infras.convert;

import com.mirario.eams.infras.query.Sort;
import com.mirario.eams.infras.query.SortType;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.convert.converter.Converter;
import org.springframework.core.convert.converter.ConverterFactory;

public class StringToSortConverterFactory implements ConverterFactory<String, Sort> {

	private final static Logger LOGGER = LoggerFactory.getLogger(StringToSortConverterFactory.class);

	public <T extends Sort> Converter<String, T> getConverter(Class<T> targetType) {
		return new StringToSortConverter<T>();
	}

	private final class StringToSortConverter<T extends Sort> implements Converter<String, T> {

		@Override
		public T convert(String source) {

			if (StringUtils.isBlank(source)) {
				return null;
			}

			// The literal text "null" is treated like blank input and gives no sort.
			if ("null".equals(source)) {
				return null;
			}

			try {
				String[] split = source.split(",");
				String field = split[0];
				// The direction is upper-cased before lookup. "name" gives name ASC and
				// "name,desc" gives name DESC. An unknown direction makes valueOf throw, which is
				// logged and wrapped in IllegalStateException.
				SortType sortType = (split.length == 1) ? SortType.ASC : SortType.valueOf(split[1].toUpperCase());
				Sort sort = new Sort(field, sortType);
				@SuppressWarnings("unchecked")
				T s = (T) sort;
				return s;
			} catch (Exception e) {
				LOGGER.error(ExceptionUtils.getStackTrace(e));
				throw new IllegalStateException(e);
			}
		}
	}
}
