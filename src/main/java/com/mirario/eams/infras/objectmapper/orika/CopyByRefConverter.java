/*
 * Orika converter that skips copying for types treated as immutable. When the source and
 * destination types are equal and the source is assignable to a listed class, the destination
 * receives the very same reference instead of a deep copy.
 */
package com.mirario.eams.infras.objectmapper.orika;

import java.util.ArrayList;
import java.util.List;

import ma.glasnost.orika.CustomConverter;
import ma.glasnost.orika.MappingContext;
import ma.glasnost.orika.metadata.Type;

public class CopyByRefConverter extends CustomConverter<Object, Object> {
    /**
     * Holds a private copy of the caller's list, so later changes to that list don't alter which
     * types are shared. A null argument fails in the constructor.
     */
    private final List<Class> immutableClasses;

    public CopyByRefConverter(final List immutableClasses) {
        this.immutableClasses = new ArrayList<Class>(immutableClasses);
    }

    public boolean canConvert(final Type<?> sourceType,
                              final Type<?> destinationType) {
        // Example: with TemporalAccessor listed, mapping a java.time LocalDate to LocalDate
        // matches, because LocalDate implements it and both types are equal. Mapping LocalDate to
        // String fails the equality test and falls to Orika's normal mapping.
        for (Class immutableClass : immutableClasses) {
            if (immutableClass.isAssignableFrom(sourceType.getRawType())
                    && sourceType.equals(destinationType)) {
                return true;
            }
        }
        return false;
    }

    public Object convert(final Object source,
                          final Type<? extends Object> destinationType,
                          final MappingContext mappingContext) {
        // Returns the source itself: matching types are never copied, so both objects share one
        // instance.
        return source;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        if (!super.equals(o))
            return false;

        final CopyByRefConverter that = (CopyByRefConverter) o;

        // Equality adds the class list to the superclass check, so converters built from equal
        // lists in the same order compare equal.
        return immutableClasses != null ? immutableClasses.equals(that.immutableClasses) : that.immutableClasses == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mixes in the same list with the usual factor of 31, keeping hashCode consistent with
        // equals.
        result = 31 * result + (immutableClasses != null ? immutableClasses.hashCode() : 0);
        return result;
    }
}
