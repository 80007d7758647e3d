/*
 * Orika-backed implementation of the project's ObjectMapper. The facade is taken once at
 * construction and reused by both map methods. Any exception raised while mapping is rewrapped in
 * the project's MappingException.
 */
package com.mirario.eams.infras.objectmapper.orika;

import com.mirario.eams.infras.objectmapper.MappingException;
import com.mirario.eams.infras.objectmapper.ObjectMapper;

import ma.glasnost.orika.MapperFacade;
import ma.glasnost.orika.MapperFactory;

public class OrikaObjectMapper implements ObjectMapper {

  private final MapperFacade mapperFacade;

  public OrikaObjectMapper(final MapperFactory mapperFactory) {
    // Converters must be registered on the factory before this runs. ObjectMapperConfiguration
    // applies its configurers before passing the factory in.
    this.mapperFacade = mapperFactory.getMapperFacade();
  }

  @Override
  public <T> T map(Object src, Class<T> destObjectType) throws MappingException {
    try {
      return mapperFacade.map(src, destObjectType);
    } catch (Exception e) {
      throw new MappingException(e);
    }
  }

  @Override
  public void map(Object src, Object dest) throws MappingException {
    try {
      mapperFacade.map(src, dest);
    } catch (Exception e) {
      throw new MappingException(e);
    }
  }
}
