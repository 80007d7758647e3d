/*
 * Dozer bean factory that picks the object a mapping writes into. targetBeanId is read as a fully
 * qualified class name. A value object mapped to exactly its own class is handed back as the same
 * instance rather than copied.
 */
package com.mirario.eams.infras.objectmapper.dozer;

import com.mirario.eams.infras.domain.ValueObject;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.dozer.BeanFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class ValueObjectBeanFactory implements BeanFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger(ValueObjectBeanFactory.class);

    @Override
    public Object createBean(Object source, Class<?> sourceClass, String targetBeanId) {

        try {
            Class<?> destClass = Class.forName(targetBeanId);

            // Both tests must hold: a value object mapped to a different or sub class still gets a
            // fresh instance.
            if (ValueObject.class.isAssignableFrom(sourceClass) && sourceClass.equals(destClass)) {
                return source;
            }
            // Needs an accessible no-argument constructor on destClass.
            return destClass.newInstance();

        } catch (Exception e) {
            // The stack trace is logged before rethrowing, so it appears in the log even if a
            // caller swallows the IllegalStateException.
            LOGGER.error(ExceptionUtils.getStackTrace(e));

            throw new IllegalStateException(e);
        }
    }

}
