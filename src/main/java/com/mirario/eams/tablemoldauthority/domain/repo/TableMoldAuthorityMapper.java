/*
 * MyBatis mapper for TableMoldAuthority rows that adds one batch lookup by table mold id to the
 * inherited statements.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthority;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface TableMoldAuthorityMapper extends RootEntityMapper<TableMoldAuthority> {

    /**
     * 根据表模型id查询表模型权限
     *
     * @param tableMoldIds
     * @return
     */
    List<TableMoldAuthority> getAuthorityByMoldId(@Param(value = "tableMoldIds") List<Long> tableMoldIds);

}
