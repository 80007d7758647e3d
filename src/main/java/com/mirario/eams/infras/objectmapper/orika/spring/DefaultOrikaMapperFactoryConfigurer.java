/*
 * Registers one CopyByRefConverter so that value objects and common date/time values are shared by
 * reference rather than deep-copied during Orika mapping. Its order of Integer.MIN_VALUE puts it
 * first when ObjectMapperConfiguration sorts configurers by getOrder.
 */
package com.mirario.eams.infras.objectmapper.orika.spring;

import com.mirario.eams.infras.domain.ValueObject;
import com.mirario.eams.infras.objectmapper.orika.CopyByRefConverter;

import java.time.temporal.TemporalAccessor;
import java.util.ArrayList;
import java.util.List;

import ma.glasnost.orika.MapperFactory;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.springframework.stereotype.Component;

@Component
public class DefaultOrikaMapperFactoryConfigurer implements OrikaMapperFactoryConfigurer {

    @Override
    public void configure(final MapperFactory mapperFactory) {

        List<Class> immutableClasses = new ArrayList<Class>();

        immutableClasses.add(ValueObject.class);
        // TemporalAccessor covers the java.time types, since they implement it. The Joda classes
        // below don't implement it, so each is listed separately.
        immutableClasses.add(TemporalAccessor.class);
        immutableClasses.add(LocalDate.class);
        immutableClasses.add(LocalTime.class);
        immutableClasses.add(LocalDateTime.class);
        immutableClasses.add(DateTime.class);

        mapperFactory.getConverterFactory().registerConverter(
                new CopyByRefConverter(immutableClasses));
    }

    @Override
    public int getOrder() {
        // The smallest possible order, so this configurer runs before any other.
        return Integer.MIN_VALUE;
    }
}
