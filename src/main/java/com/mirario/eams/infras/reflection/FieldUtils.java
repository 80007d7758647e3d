package com.mirario.eams.infras.reflection;

import java.lang.reflect.Field;

import org.springframework.util.ReflectionUtils;

/**
 * Field lookups that also search the superclasses and reach private fields.
 */
public abstract class FieldUtils {

    private FieldUtils() {
    }

    /**
     * Value of the named field of the object, or null when no such field exists.
     */
    public static Object getFieldValue(Object object, String fieldName) {
        // findField also searches the superclasses, so inherited fields are found. A null object
        // throws NullPointerException here.
        Field field = ReflectionUtils.findField(object.getClass(), fieldName);
        if (field == null) {
            return null;
        }
        // This is needed so that private fields can be read.
        ReflectionUtils.makeAccessible(field);
        return ReflectionUtils.getField(field, object);
    }

    public static boolean hasField(Class<?> clazz, String fieldName) {
        return ReflectionUtils.findField(clazz, fieldName) != null;
    }
}
