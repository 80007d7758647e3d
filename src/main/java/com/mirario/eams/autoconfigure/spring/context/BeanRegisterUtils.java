package com.mirario.eams.autoconfigure.spring.context;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Adds objects built inside configuration code to the context as named singletons, so lifecycle
 * beans among them are started and stopped with the context.
 */
public class BeanRegisterUtils {

    private BeanRegisterUtils() {
    }

    /**
     * The context must be a ConfigurableApplicationContext, else the cast throws. A name already
     * in use makes the bean factory throw IllegalStateException. The object is registered as
     * given, without autowiring or post-processing.
     */
    public static void registerSingleton(ApplicationContext applicationContext, String beanName, Object singleton) {
        ((ConfigurableApplicationContext) applicationContext).getBeanFactory().registerSingleton(beanName, singleton);
    }
}
