/*
 * Returns strings for a foreign key, given its owning schema and constraint name as parameters
 * fkOwner and fkName.
 */
package com.mirario.eams.infras.springmvc.errorview;

import com.mirario.eams.infras.mybatis.MybatisMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface FkUtilMapper {
    List<String> getFkOwnerTableComments(@Param("fkOwner") final String fkOwner, @Param("fkName") final String fkName);
}
