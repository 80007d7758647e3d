/*
 * Decides, property by property, what fastjson writes. Collections, maps, arrays and primitives or
 * their wrappers keep every entry. For any other object, a property is written only when
 * FieldUtils.hasField reports that name for the object's class, and nothing is written for a null
 * owner.
 */
package com.mirario.eams.infras.fastjson;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;
import com.mirario.eams.infras.reflection.FieldUtils;

import java.util.Collection;
import java.util.Map;

import org.apache.commons.lang3.ClassUtils;

public class NoFieldPropertyFilter implements PropertyPreFilter {

  public static final NoFieldPropertyFilter INSTANCE = new NoFieldPropertyFilter();

  private NoFieldPropertyFilter() {
  }

  @Override
  public boolean apply(JSONSerializer serializer, Object object, String name) {
    if (object == null) {
      return false;
    }
    if (Collection.class.isAssignableFrom(object.getClass())) {
      return true;
    }
    if (Map.class.isAssignableFrom(object.getClass())) {
      return true;
    }
    if (object.getClass().isArray()) {
      return true;
    }
    if (ClassUtils.isPrimitiveOrWrapper(object.getClass())) {
      return true;
    }
    return FieldUtils.hasField(object.getClass(), name);
  }

}
