/*
 * MyBatis mapper for IndexsRules queries beyond the shared RootEntityMapper ones. Each @Param name
 * is the key its SQL statement uses to reach that argument, so renaming one breaks the statement.
 */
package com.mirario.eams.indexsrules.domain.repo;

import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface IndexsRulesMapper extends RootEntityMapper<IndexsRules> {
    void insertBatch(@Param("indexsRules") List<IndexsRules> indexsRules);
    List<IndexsRules> getDataByRuleSystemId(@Param("ruleSystemId") Long ruleSystemId);
    /**
     * The whole IndexCategoryAssoc object is bound, not just its id.
     */
    List<IndexsRules> getByIndexsIds(@Param("indexsIds") List<Long> indexsIds, @Param("indexCategoryAssoc") IndexCategoryAssoc indexCategoryAssoc);
}
