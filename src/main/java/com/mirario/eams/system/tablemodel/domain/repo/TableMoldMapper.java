/*
 * MyBatis mapper for TableMold that adds a full listing and a uniqueness count.
 */
package com.mirario.eams.system.tablemodel.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface TableMoldMapper extends RootEntityMapper<TableMold> {

        List<TableMold> getAll();

        /**
         * Returns a count; the repository treats a result of 0 as unique.
         */
        int isUnique(@Param("code") String code, @Param("meId") Long meId);
}
