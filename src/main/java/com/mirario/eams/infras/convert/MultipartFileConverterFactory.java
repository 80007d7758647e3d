/*
 * Spring conversion factory that turns an uploaded MultipartFile into any AbstractFileInfo
 * subtype. It builds the target by reflection and copies the stream, size, original name and
 * content type into it.
 */
package com.mirario.eams.infras.convert;

import com.mirario.eams.infras.fileinfo.AbstractFileInfo;

import java.io.InputStream;
import java.lang.reflect.Constructor;

import org.springframework.core.convert.converter.Converter;
import org.springframework.core.convert.converter.ConverterFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * 
 * <p>
 * MultipartFile 到自定义DTO转换
 *
 */

public final class MultipartFileConverterFactory implements ConverterFactory<MultipartFile, AbstractFileInfo> {

	public <T extends AbstractFileInfo> Converter<MultipartFile, T> getConverter(Class<T> targetType) {
		return new MultipartFileConverter<T>(targetType);
	}

	private static class MultipartFileConverter<T extends AbstractFileInfo> implements Converter<MultipartFile, T> {

		private Class<T> targetType;

		MultipartFileConverter(Class<T> targetType) {
			this.targetType = targetType;
		}

		@Override
		public T convert(MultipartFile source) {

			// A part with zero bytes and an empty original filename, as sent for a file field left
			// empty, becomes null rather than an empty DTO.
			if (source.getSize() == 0 && "".equals(source.getOriginalFilename())) {
				return null;
			}

			try {
				// The input stream is opened here and handed to the DTO without being closed, so
				// whoever holds the DTO owns the stream.
				InputStream inputStream = source.getInputStream();
				String mimeType = source.getContentType();
				String name = source.getOriginalFilename();
				Long size = source.getSize();
				// The target type needs a no-argument constructor. Any reflection or I/O failure
				// is rethrown unchecked as IllegalStateException.
				Constructor<T> declaredConstructor = targetType.getDeclaredConstructor();
				T fileInfoDto = declaredConstructor.newInstance();
				fileInfoDto.setInput(inputStream);
				fileInfoDto.setBytes(size);
				fileInfoDto.setName(name);
				fileInfoDto.setMimeType(mimeType);

				return fileInfoDto;
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}

	}
}
