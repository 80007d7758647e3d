/*
 * MyBatis statements for data-write logs, beyond the common root-entity ones. The repository
 * passes its lists here through Repeater.consumeEach1000.
 */
package com.mirario.eams.datawarehousedatalog.domain.repo;

import com.mirario.eams.datawarehousedatalog.domain.model.DatawarehouseDataLog;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface DatawarehouseDataLogMapper extends RootEntityMapper<DatawarehouseDataLog> {

    /**
     * Ids must already be on the models, because batchInsertDataLogs fills them from nextId before
     * calling this.
     */
    int insertBatch(@Param("models") List<DatawarehouseDataLog> models);

    List<DatawarehouseDataLog> getByDatawareAndDataIds(@Param("datawarehouseId") Long datawarehouseId,
                                                       @Param("dataIds") List<String> dataIds);

    int countByAccountId(@Param("accountId") Long accountId);
}
