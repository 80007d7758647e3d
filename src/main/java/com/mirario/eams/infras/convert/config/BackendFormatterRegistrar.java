/*
 * Adds the four converter factories of this package to a formatter registry. A conversion service
 * using it can then turn request strings into associations, pages and sorts, and uploaded parts
 * into file DTOs.
 */
package com.mirario.eams.infras.convert.config;

import com.mirario.eams.infras.convert.MultipartFileConverterFactory;
import com.mirario.eams.infras.convert.StringToAssocConverterFactory;
import com.mirario.eams.infras.convert.StringToQueryPageConverterFactory;
import com.mirario.eams.infras.convert.StringToSortConverterFactory;

import org.springframework.format.FormatterRegistrar;
import org.springframework.format.FormatterRegistry;

public class BackendFormatterRegistrar implements FormatterRegistrar {

	@Override
	public void registerFormatters(FormatterRegistry registry) {
		registry.addConverterFactory(new StringToAssocConverterFactory());
		registry.addConverterFactory(new StringToQueryPageConverterFactory());
		registry.addConverterFactory(new StringToSortConverterFactory());
		registry.addConverterFactory(new MultipartFileConverterFactory());
	}

}
