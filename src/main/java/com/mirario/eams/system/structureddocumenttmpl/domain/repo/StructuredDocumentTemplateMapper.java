/*
 * MyBatis mapper for templates that adds a lookup by module and business type id to the inherited
 * root-entity operations. The mapped SQL refers to the parameters by the names module and
 * bizTypeId, so those names must match it.
 */
package com.mirario.eams.system.structureddocumenttmpl.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplate;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface StructuredDocumentTemplateMapper extends RootEntityMapper<StructuredDocumentTemplate> {
    
    List<StructuredDocumentTemplate> getByModuleAndBiz(@Param("module") String module, @Param("bizTypeId") Long bizTypeId);
}
