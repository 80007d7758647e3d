/*
 * MyBatis mapper for DatawarehouseAuthority rows, with a batch lookup by warehouse id, a fetch of
 * all rows and a single-row lookup.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthority;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface DatawarehouseAuthorityMapper extends RootEntityMapper<DatawarehouseAuthority> {

    /**
     * 根据数据仓库id查询数据仓库权限
     *
     * @param dataFieldIds
     * @return
     */
    List<DatawarehouseAuthority> getAuthorityByDatawarehouseId(@Param(value = "datawarehouseIds") List<Long> dataFieldIds);
    List<DatawarehouseAuthority> getAll();

    /**
     * The id is bound under the name hourseId.
     */
    DatawarehouseAuthority getByDatawarehourseId(@Param(value = "hourseId")Long hourseId);

}
