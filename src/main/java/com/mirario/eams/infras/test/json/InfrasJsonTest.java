/*
 * Meta-annotation for JSON tests: a marked class loads a Spring context from the association and
 * BigDecimal Jackson configurations, with properties from the test Jackson file.
 */
package com.mirario.eams.infras.test.json;

import com.mirario.eams.infras.jackson.assoc.AssociationJackson;
import com.mirario.eams.infras.jackson.number.BigDecimalJackson;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.TestPropertySource;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@TestPropertySource({"classpath:application-test-jackson.properties"})
@ContextConfiguration(classes={AssociationJackson.class, BigDecimalJackson.class})
public @interface InfrasJsonTest {
}
