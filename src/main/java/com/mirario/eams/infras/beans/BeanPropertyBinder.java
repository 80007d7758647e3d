package com.mirario.eams.infras.beans;

import java.util.Map;

/**
 * Bean属性绑定器
 *
 */
public interface BeanPropertyBinder {

	/**
	 * 设置Bean属性值
	 *
	 * @param bean
	 * @param propertyPath 属性路径，可支持对象访问运算符 . -> 和 []
	 * @param value        属性值
	 */
	void setPropertyValue(Object bean, String propertyPath, Object value);

	/**
	 * 绑定Bean属性
	 *
	 * @param bean
	 * @param propertyValues
	 */
	void bindProperties(Object bean, Map<String, Object> propertyValues);

	/**
	 * 获取Bean属性值
	 *
	 * @param bean
	 * @param propertyPath
	 * @return
	 */
	<T> T getPropertyValue(Object bean, String propertyPath);
}
