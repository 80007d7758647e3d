package com.mirario.eams.infras.i18n;

import org.springframework.context.support.ReloadableResourceBundleMessageSource;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.ResourceLoader;

/**
 * Looks its bundles up on the classpath even in a web application context, which would otherwise
 * resolve plain basenames against the servlet context.
 */
public class ClasspathReloadableResourceBundleMessageSource extends ReloadableResourceBundleMessageSource {

    @Override
    public void setResourceLoader(ResourceLoader resourceLoader) {
        // Keeps only the class loader of the given loader; with a null loader,
        // DefaultResourceLoader uses its default class loader.
        super.setResourceLoader(new DefaultResourceLoader(resourceLoader == null ? null : resourceLoader.getClassLoader()));
    }
}
