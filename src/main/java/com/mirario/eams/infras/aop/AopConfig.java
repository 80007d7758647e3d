package com.mirario.eams.infras.aop;

import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.EnableAspectJAutoProxy;

/**
 * AopConfig
 *
 */
@Configuration
@EnableAspectJAutoProxy
public interface AopConfig {

}
