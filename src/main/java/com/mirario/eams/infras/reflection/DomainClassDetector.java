/*
 * Finds the RootEntity subtype that an object or class refers to, returning null if none is found.
 * For an object, it first scans collection or array elements and returns the first element that
 * resolves, then falls back to the object's own class. For a class, it checks the class itself,
 * then the Class type arguments of its parameterized interfaces. Next it recurses into its raw
 * interfaces, then into the generic superclass's type arguments, and finally into the superclass
 * chain. The first match wins, so declaration order decides between several candidates.
 */
package com.mirario.eams.infras.reflection;

import com.mirario.eams.infras.domain.RootEntity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;

import org.apache.commons.lang3.ClassUtils;

public class DomainClassDetector {

    private DomainClassDetector() {
    }

    /**
     * Elements are tried in iteration order; an empty collection, or one with no resolvable
     * element, falls through to the lookup on the collection's own class.
     */
    public static Class getDomainClass(Object object) {
        if (object == null) {
            return null;
        }
        if (Collection.class.isAssignableFrom(object.getClass())) {
            Collection collection = (Collection) object;
            for (Object o : collection) {
                Class domainClass = getDomainClass(o);
                if (domainClass != null) {
                    return domainClass;
                }
            }
        }
        if (object.getClass().isArray()) {
            Object[] objects = (Object[]) object;
            for (Object o : objects) {
                Class domainClass = getDomainClass(o);
                if (domainClass != null) {
                    return domainClass;
                }
            }
        }
        return getDomainClass(object.getClass());
    }

    public static Class getDomainClass(Class clazz) {
        // 这里穷举 clazz 实现的所有类型，从集合中获取所有的泛型
        // 如果找不到 RootEntity 相关的，那么就按照继承关系去寻址

        if (!RootEntity.class.equals(clazz) && RootEntity.class.isAssignableFrom(clazz)) {
            return clazz;
        }
        // Primitives and wrappers such as Integer never lead to an entity, so the search stops
        // early.
        if (ClassUtils.isPrimitiveOrWrapper(clazz)) {
            return null;
        }

        Class aClass = null;
        Type[] genericInterfaces = clazz.getGenericInterfaces();
        // First pass: for an interface such as Repo<Order> where Order extends RootEntity, this
        // returns Order without recursing into Repo.
        for (Type genericInterface : genericInterfaces) {
            if (genericInterface instanceof ParameterizedType) {
                Type[] actualTypeArguments = ((ParameterizedType) genericInterface).getActualTypeArguments();
                aClass = filterRootEntityClassInTypeArray(actualTypeArguments);
                if (aClass != null) {
                    return aClass;
                }
            }
        }
        // Second pass: recurses only into non-parameterized interfaces, so the whole interface
        // tree is searched depth first.
        for (Type genericInterface : genericInterfaces) {
            if (genericInterface instanceof Class) {
                aClass = getDomainClass((Class) genericInterface);
                if (aClass != null) {
                    return aClass;
                }
            }
        }

        Type genericSuperclass = clazz.getGenericSuperclass();

        // The superclass steps run only when a superclass other than Object exists, e.g. none for
        // interfaces or direct Object subclasses.
        if (genericSuperclass != null && !Object.class.equals(genericSuperclass)) {
            if (genericSuperclass instanceof ParameterizedType) {
                Type[] actualTypeArguments = ((ParameterizedType) genericSuperclass).getActualTypeArguments();
                aClass = filterRootEntityClassInTypeArray(actualTypeArguments);
                if (aClass != null) {
                    return aClass;
                }
            }
            Class superclass = clazz.getSuperclass();

            if (superclass != null && !Object.class.equals(superclass)) {
                aClass = getDomainClass(superclass);
                if (aClass != null) {
                    return aClass;
                }
            }
        }

        return null;
    }

    /**
     * Returns the first type argument that is a concrete Class assignable to RootEntity; type
     * variables and wildcards are skipped. Unlike the direct check in getDomainClass, RootEntity
     * itself is accepted here.
     */
    private static Class filterRootEntityClassInTypeArray(final Type[] actualTypeArguments) {
        if (actualTypeArguments.length != 0) {
            for (Type actualTypeArgument : actualTypeArguments) {
                if (actualTypeArgument instanceof Class) {
                    if (RootEntity.class.isAssignableFrom((Class) actualTypeArgument)) {
                        return (Class) actualTypeArgument;
                    }
                }
            }
        }
        return null;
    }

}
