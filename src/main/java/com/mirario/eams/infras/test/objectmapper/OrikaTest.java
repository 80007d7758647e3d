package com.mirario.eams.infras.test.objectmapper;

import com.mirario.eams.infras.objectmapper.orika.spring.DefaultOrikaMapperFactoryConfigurer;
import com.mirario.eams.infras.objectmapper.spring.ObjectMapperConfiguration;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * Meta-annotation for Orika mapping tests: adds the Orika-backed ObjectMapper and the default
 * converters to the configurers the test names.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@Import({ObjectMapperConfiguration.class, DefaultOrikaMapperFactoryConfigurer.class})
public @interface OrikaTest {
}
