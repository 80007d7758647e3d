/*
 * MyBatis mapper for IndexSystem that adds four statements to the inherited operations: a status
 * lookup, a name check, a bulk status update and a type query. Each @Param name is the key the SQL
 * binds to.
 */
package com.mirario.eams.indexsystem.domain.repo;

import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface IndexSystemMapper extends RootEntityMapper<IndexSystem> {
    List<IndexSystem> getIndexSystemByStatus(@Param("status") Boolean status);
    /**
     * The repository skips this call and returns an empty list when name is null or empty, so the
     * statement only ever receives a non-empty name.
     */
    List<IndexSystem> checkIndexSystemName(@Param("name")String name, @Param("modelId")Long modelId);
    void changeIndexSystemStatus(@Param("ids") Long[] ids,@Param("status") Boolean status);

    List<IndexSystem> getSystemByType(@Param("indexSystemTypeAssoc") IndexSystemTypeAssoc indexSystemTypeAssoc, @Param("status") Boolean status);
}
