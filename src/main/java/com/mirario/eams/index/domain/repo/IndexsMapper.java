/*
 * MyBatis mapper for Indexs that adds queries beyond the inherited RootEntityMapper operations.
 * The SQL behind each method lives in MyBatis mapping configuration, and each @Param name is the
 * key that configuration uses to reach the argument.
 */
package com.mirario.eams.index.domain.repo;

import com.mirario.eams.formula.domain.Formula;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface IndexsMapper extends RootEntityMapper<Indexs> {

    List<Indexs> getIndexsBySystem(@Param("indexSystemId") Long indexSystemId);

    /**
     * Returns each row as a raw HashMap of column to value instead of an Indexs.
     */
    List<HashMap> fetchChildren(@Param("ids")Set<Long> ids);

    List<Indexs> getIndexsBySystemCollection(@Param("ids")List<Long> ids);

    List<Indexs> getIndexsNotSystem(@Param("indexSystemId")Long indexSystemId);

    List<Indexs> getTopIndexsList(@Param("indexSystemId") Long indexSystemId);

    Double getParamBySql(@Param("sqlStr") String sqlStr);

    List<IndexSystem> getParentList(@Param("parentId") Long parentId);

    List<Indexs> getAllIndexs();

    List<Indexs> getIndexsByDepartType(@Param("typeId") Long typeId);

    String getResultByFormula(Formula formula);

    List<Indexs> findAll(Map<String ,Object> param);

    List<Indexs> getIndexsBySystemId(@Param("systemId")Long systemId);

}
