/*
 * Dozer custom converter that maps both ways between a Long id and an association object. A Long
 * source becomes a new instance of the destination class, built through that class's Long
 * constructor. An association source becomes its id.
 */
package com.mirario.eams.infras.objectmapper.dozer;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

import java.lang.reflect.Constructor;

import org.dozer.CustomConverter;
import org.dozer.MappingException;

/**
 * convert class AssociationBase to Long.
 */
@Deprecated
public class AssocLongConverter implements CustomConverter {

    @Override
    public Object convert(Object destination, Object source, Class destClass, Class sourceClass) {

        // A null source maps to null before any type checks, so null never reaches the reflection
        // below.
        if (source == null) {
            return null;
        }
        try {

            Association dest = null;

            if (source instanceof Long) {
                // destClass must declare a constructor taking a boxed Long, otherwise
                // getDeclaredConstructor throws and the catch below reports it.
                Constructor<?> declaredConstructor = destClass.getDeclaredConstructor(Long.class);

                dest = (Association) declaredConstructor.newInstance((Long) source);

                return dest;
            }
            if (Association.class.isAssignableFrom(sourceClass)) {
                Long sourceValue = ((AssociationBase) source).getId();

                return sourceValue;
            }
            // Any other source type ends here, and the catch rewraps the exception, so every
            // failure reaches Dozer as its MappingException naming both arguments.
            throw new MappingException(
                "Converter AssocLongConverter used incorrectly. Arguments passed in were:" + destination + " and "
                    + source);
        } catch (Exception e) {
            throw new MappingException(
                "Converter AssocLongConverter used incorrectly. Arguments passed in were:" + destination + " and "
                    + source, e);

        }
    }
}
