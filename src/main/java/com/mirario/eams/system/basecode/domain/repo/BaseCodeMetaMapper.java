/*
 * MyBatis mapper for base-code metadata: one statement returns the full list, and the other
 * returns a filtered list. For the filtered one, the command is visible to the statement under the
 * name queryCommand.
 */
package com.mirario.eams.system.basecode.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.system.basecode.domain.model.BaseCodeMeta;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface BaseCodeMetaMapper {
    
    List<BaseCodeMeta> getAll();

    List<BaseCodeMeta> advanceQuery(@Param("queryCommand")BaseCodeMetaQueryCommand baseCodeMetaQueryCommand);
    
}
