/*
 * Marks a controller method as gated by a named module switch; the two flags choose which scopes
 * the switch lookup uses.
 */
package com.mirario.eams.security.moduleswitch.aop;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 表明某一个功能模块的开放控制
 */
@Target({ ElementType.METHOD }) // 说明该注解将被声明在方法上。
@Retention(RetentionPolicy.RUNTIME)// 运行时执行
@Inherited
@Documented
public @interface ModuleSwitchGuard {

	String value();
	
	// When false, the advice passes null instead of the current business type.
	boolean bizTypeSensitive() default true;
	
	boolean semesterSensitive() default true;
	
}
