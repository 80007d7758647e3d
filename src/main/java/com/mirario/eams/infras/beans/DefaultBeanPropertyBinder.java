/*
 * Sets and reads bean properties by path through Spring's binding machinery. Writes build a fresh
 * RelaxedDataBinder per call, and reads build a fresh BeanWrapperImpl per call. Both share the
 * ConversionService injected under the "default" qualifier, so values convert the same way in
 * either direction. The binders are created per call, so the conversion service is the only state
 * kept between calls. Binding errors become IllegalArgumentException carrying the binding result
 * text.
 */
package com.mirario.eams.infras.beans;

import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.MutablePropertyValues;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.bind.RelaxedDataBinder;
import org.springframework.core.convert.ConversionService;
import org.springframework.stereotype.Component;
import org.springframework.validation.DataBinder;

/**
 * 默认的Bean属性绑定器
 *
 */
@Component
public class DefaultBeanPropertyBinder implements BeanPropertyBinder {

	private ConversionService conversionService;

	@Override
	public void setPropertyValue(Object bean, String propertyPath, Object value) {

		new RelaxedDataBinder(bean);

		DataBinder dataBinder = createDataBinder(bean);

		// The single path/value pair becomes a one-entry property set, so one code path serves
		// both single and bulk writes.
		MutablePropertyValues propertyValues = new MutablePropertyValues().add(propertyPath, value);

		dataBinder.bind(propertyValues);
		// Type-conversion failures are collected in the binding result rather than thrown, so this
		// check is what turns them into an exception.
		if (dataBinder.getBindingResult().hasErrors()) {
			throw new IllegalArgumentException(dataBinder.getBindingResult().toString());
		}
	}

	@Override
	public void bindProperties(Object bean, Map<String, Object> propertyValues) {

		DataBinder dataBinder = createDataBinder(bean);

		dataBinder.bind(new MutablePropertyValues(propertyValues));
		if (dataBinder.getBindingResult().hasErrors()) {
			throw new IllegalArgumentException(dataBinder.getBindingResult().toString());
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T getPropertyValue(Object bean, String propertyPath) {

		BeanWrapper beanWrapper = createBeanWrapper(bean);

		// The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller
		// assigns the result.
		return (T) beanWrapper.getPropertyValue(propertyPath);
	}

	private BeanWrapper createBeanWrapper(Object bean) {

		// False skips registering the default property editors, which leaves conversion to the
		// conversion service.
		BeanWrapperImpl beanWrapper = new BeanWrapperImpl(false);
		beanWrapper.setBeanInstance(bean);
		// Null intermediate objects on a path such as "a.b" are instantiated when it is traversed,
		// so reads can modify the bean.
		beanWrapper.setAutoGrowNestedPaths(true);
		beanWrapper.setConversionService(conversionService);

		return beanWrapper;
	}

	private DataBinder createDataBinder(Object bean) {

		// Relaxed binding lets keys like "first-name" or "first_name" match a property named
		// firstName.
		DataBinder dataBinder = new RelaxedDataBinder(bean);
		dataBinder.setConversionService(conversionService);
		dataBinder.setAutoGrowNestedPaths(true);
		// With both ignore flags off, a path that is unknown or unreachable fails the bind instead
		// of being skipped.
		dataBinder.setIgnoreInvalidFields(false);
		dataBinder.setIgnoreUnknownFields(false);

		return dataBinder;
	}

	@Autowired
	@Qualifier("default")
	public void setConversionService(ConversionService conversionService) {
		this.conversionService = conversionService;
	}
}
