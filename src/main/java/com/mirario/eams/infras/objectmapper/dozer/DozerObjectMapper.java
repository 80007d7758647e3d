/*
 * Adapts a Dozer Mapper to the project's ObjectMapper. Any exception Dozer throws is rewrapped in
 * the project's MappingException, so callers catch one type whichever engine is configured.
 */
package com.mirario.eams.infras.objectmapper.dozer;

import com.mirario.eams.infras.objectmapper.MappingException;
import com.mirario.eams.infras.objectmapper.ObjectMapper;

import org.dozer.Mapper;

@Deprecated
public class DozerObjectMapper implements ObjectMapper {

  private Mapper mapper;

  public DozerObjectMapper(Mapper mapper) {
    this.mapper = mapper;
  }

  @Override
  public <T> T map(Object src, Class<T> destObjectType) throws MappingException {
    try {
      // Creates a new destObjectType instance. The overload below instead fills an existing dest
      // object.
      return mapper.map(src, destObjectType);
    } catch (Exception e) {
      throw new MappingException(e);
    }
  }

  @Override
  public void map(Object src, Object dest) throws MappingException {
    try {
      mapper.map(src, dest);
    } catch (Exception e) {
      throw new MappingException(e);
    }
  }
}
