/*
 * Attribute-free marker for methods, kept at runtime so that other code can find it through
 * reflection; it performs no check itself.
 */
package com.mirario.eams.system.calendar.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface BizTypeMustHasSemesters {
}
