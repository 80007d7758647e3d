/*
 * Parses "page" or "page,size" text into a QueryPage. The requested target type is ignored and a
 * plain QueryPage is always built.
 */
package com.mirario.eams.infras.convert;

import com.mirario.eams.infras.query.QueryPage;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.convert.converter.Converter;
import org.springframework.core.convert.converter.ConverterFactory;

public class StringToQueryPageConverterFactory implements ConverterFactory<String, QueryPage> {

	private final static Logger LOGGER = LoggerFactory.getLogger(StringToQueryPageConverterFactory.class);

	public <T extends QueryPage> Converter<String, T> getConverter(Class<T> targetType) {
		return new StringToQueryPageConverter<T>();
	}

	private final class StringToQueryPageConverter<T extends QueryPage> implements Converter<String, T> {

		@Override
		public T convert(String source) {

			if (StringUtils.isBlank(source)) {
				return null;
			}

			try {
				String[] split = source.split(",");
				int pageNo = Integer.parseInt(split[0]);
				// With only one part the size defaults to 20. "3" gives page 3 of size 20, "3,50"
				// gives page 3 of size 50, and any parts after the second are ignored.
				int pageSize = (split.length == 1) ? 20 : Integer.valueOf(split[1]);
				QueryPage queryPage = new QueryPage(pageNo, pageSize);
				@SuppressWarnings("unchecked")
				T qp = (T) queryPage;
				return qp;
			} catch (Exception e) {
				LOGGER.error(ExceptionUtils.getStackTrace(e));
				throw new IllegalStateException(e);
			}
		}
	}
}
