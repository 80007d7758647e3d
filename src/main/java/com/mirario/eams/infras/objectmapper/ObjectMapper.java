package com.mirario.eams.infras.objectmapper;

/**
 * Common mapping contract; the Orika and Dozer implementations both rethrow any mapper failure as
 * MappingException.
 */
public interface ObjectMapper {

  /**
   * 映射 src到一个目标类型的对象
   *
   * @param src 源对象
   * @param destObjectType 目标对象的类型
   */
  <T> T map(Object src, Class<T> destObjectType) throws MappingException;

  /**
   * 映射 src到一个目标对象
   *
   * @param src 源对象
   * @param dest  目标对象
   */
  void map(Object src, Object dest) throws MappingException;
}
