package com.mirario.eams.infras.mybatis;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.mybatis.spring.boot.autoconfigure.ConfigurationCustomizer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Lets the mapper XML bind and read the Joda date types the models use, like any built-in type.
 */
@Configuration
public class JodaTypeHandlerConfiguration {

    @Bean
    public ConfigurationCustomizer jodaTypeHandlerCustomizer() {
        return configuration -> {
            // Registered by Java type, so mappers need no typeHandler attribute for these fields.
            // LocalTime is deliberately absent.
            configuration.getTypeHandlerRegistry().register(LocalDate.class, new JodaLocalDateTypeHandler());
            configuration.getTypeHandlerRegistry().register(LocalDateTime.class, new JodaLocalDateTimeTypeHandler());
        };
    }
}
