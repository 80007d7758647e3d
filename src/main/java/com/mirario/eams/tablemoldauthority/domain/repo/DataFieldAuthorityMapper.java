/*
 * MyBatis mapper for DataFieldAuthority rows that adds one batch lookup by data field id to the
 * inherited statements.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthority;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface DataFieldAuthorityMapper extends RootEntityMapper<DataFieldAuthority> {

    /**
     * 根据数据字段id查询数据字段权限
     *
     * @param dataFieldIds
     * @return
     */
    List<DataFieldAuthority> getAuthorityByDataFieldId(@Param(value = "dataFieldIds") List<Long> dataFieldIds);
}
