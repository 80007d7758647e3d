/*
 * Extension point for adjusting the Orika MapperFactory. Implementations that keep the default
 * getOrder return Integer.MAX_VALUE and so are applied last.
 */
package com.mirario.eams.infras.objectmapper.orika.spring;

import ma.glasnost.orika.MapperFactory;

import org.springframework.core.Ordered;

public interface OrikaMapperFactoryConfigurer extends Ordered{
    @Override
    default int getOrder() {
        return Integer.MAX_VALUE;
    }

    /**
     * configure mapper factory
     *
     * @param mapperFactory MapperFactory
     */
    void configure(MapperFactory mapperFactory);
}
