/*
 * One MyBatis mapper serves every base-code table, because each statement takes the table name as
 * its first parameter. Rows come back as FakeBaseCode, and inserts and updates take a BaseCode
 * model. Business-type links are handled by separate insert and delete statements keyed by
 * base-code id. The last five methods take a complete SQL string, with no table name. Each @Param
 * value is the name under which the mapped statement sees that argument, so renaming one means
 * editing the matching statement.
 */
package com.mirario.eams.system.basecode.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.system.basecode.domain.model.BaseCode;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface BaseCodeMapper {

    /**
     * Returns a primitive long, so a null result from the statement would fail on unboxing rather
     * than come back as null.
     */
    long nextId(@Param("tableName") String tableName);

    List<FakeBaseCode> getAll(@Param("tableName") String tableName);

    int count(@Param("tableName") String tableName);

    FakeBaseCode getById(@Param("tableName") String tableName, @Param("id") Long id);

    List<FakeBaseCode> getByIds(@Param("tableName") String tableName, @Param("ids") Long[] ids);

    FakeBaseCode getByCode(@Param("tableName") String tableName, @Param("code") String code);

    List<FakeBaseCode> getByCodes(@Param("tableName") String tableName, @Param("codes") String[] codes);

    List<FakeBaseCode> getByBizType(@Param("tableName") String tableName, @Param("bizTypeId") Long bizTypeId);

    /**
     * The id travels apart from the model, so a caller can allocate it first, for example with
     * nextId, and the model's own id field is not what this signature relies on. As with the other
     * int-returning writes, the result is the affected row count.
     */
    int insert(@Param("tableName") String tableName, @Param("id") Long id, @Param("model") BaseCode model);

    int deleteById(@Param("tableName") String tableName, @Param("id") Long id);

    int deleteByIds(@Param("tableName") String tableName, @Param("ids") Long[] ids);

    int update(@Param("tableName") String tableName, @Param("model") BaseCode model);

    /**
     * Adds one base-code to business-type link per call, while the delete below clears links for
     * several base codes in one call.
     */
    int insertBizTypeAssoc(@Param("tableName") String tableName, @Param("baseCodeId") Long baseCodeId, @Param("bizTypeId") Long bizTypeId);

    int deleteBizTypeAssoc(@Param("tableName") String tableName, @Param("baseCodeIds") Long[] baseCodeIds);

    List<FakeBaseCode> advanceQuery(@Param("tableName") String tableName, @Param("queryCommand") QueryCommand queryCommand);

    /**
     * Both fetch methods return a raw List, so callers must cast the elements themselves.
     */
    List fetchBizTypes(@Param("tableName") String tableName, @Param("ids") Set<Long> ids);

    List fetchMenuBizTypes(@Param("tableName") String tableName, @Param("ids") Set<Long> ids);

    List<FakeBaseCode> getByTerm(@Param("tableName") String tableName, @Param("bizTypeId") Long bizTypeId, @Param("term") String term);

    /**
     * Returns a count rather than a boolean, so the caller decides what number counts as unique.
     */
    int isUnique(@Param("tableName") String tableName, @Param("code") String code, @Param("meId") Long meId);

    /**
     * These statements run the given SQL string as a whole and take no table name. Their return
     * types differ: a single String, a write count, or a raw List.
     */
    String getParamBySql(@Param("sqlStr") String sqlStr);

    int getInsertBySql(@Param("sqlStr") String sqlStr);

    List getAmountBySql(@Param("sqlStr") String sqlStr);

    int deleteBySql(@Param("sqlStr") String sqlStr);

    int updateBySql(@Param("sqlStr") String sqlStr);
    
}
