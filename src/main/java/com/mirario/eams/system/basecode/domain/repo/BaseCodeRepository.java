/*
 * Typed repository for every BaseCode subclass. Callers name the subclass with its Class object,
 * with a BaseCodeAssoc whose type parameter fixes it, or by passing an instance, and get that
 * subclass back. Lookups and deletes by id, association or code come in both array and Collection
 * forms, beside single-value forms. Reads by business type are plain, by term or enabled-only, and
 * writes are insert, update, insertOrUpdate and delete. registerBaseCodeTable pairs a class with a
 * table name, as BaseCodeShortNameConfig does at startup. Writes and counts return int, while
 * isUnique returns boolean.
 */
package com.mirario.eams.system.basecode.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.basecode.domain.model.BaseCode;
import com.mirario.eams.system.basecode.domain.model.BaseCodeAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Collection;
import java.util.List;

/**
 * <p>所有 BaseCode 的仓储
 */
public interface BaseCodeRepository {

    /**
     * Takes a CustomBaseCodeRepository to register with this repository; what registration does is
     * up to the implementation.
     */
    void registerCustomBaseCodeRepository(CustomBaseCodeRepository customBaseCodeRepository);

    <T extends BaseCode> List<T> getAll(Class<T> clazz);

    <T extends BaseCode> int count(Class<T> clazz);

    <T extends BaseCode> List<T> getAllEnabled(Class<T> clazz);

    <T extends BaseCode> T getById(Class<T> clazz, Long id);

    <T extends BaseCode> List<T> getByIds(Class<T> clazz, Long[] ids);

    <T extends BaseCode> List<T> getByIds(Class<T> clazz, Collection<Long> ids);

    <T extends BaseCode, E extends BaseCodeAssoc<T>> T getByAssoc(E assoc);

    <T extends BaseCode, E extends BaseCodeAssoc<T>> List<T> getByAssocs(E[] assocs);

    <T extends BaseCode, E extends BaseCodeAssoc<T>> List<T> getByAssocs(Collection<E> assocs);

    <T extends BaseCode> T getByCode(Class<T> clazz, String code);

    <T extends BaseCode> List<T> getByCodes(Class<T> clazz, String[] codes);

    <T extends BaseCode> List<T> getByCodes(Class<T> clazz, Collection<String> codes);

    <T extends BaseCode> List<T> getByBizType(Class<T> clazz, BizTypeAssoc bizTypeAssoc);

    <T extends BaseCode> List<T> getByTerm(Class<T> clazz, BizTypeAssoc bizTypeAssoc, String term);

    <T extends BaseCode> List<T> getEnabledByBizType(Class<T> clazz, BizTypeAssoc bizTypeAssoc);

    <T extends BaseCode> int insert(T baseCode);

    <T extends BaseCode> int delete(T baseCode);

    /**
     * 根据 id 删除基础数据
     */
    <T extends BaseCode> int deleteById(Class<T> clazz, Long id);

    /**
     * 根据 ids 删除基础数据
     */
    <T extends BaseCode> int deleteByIds(Class<T> clazz, Long[] ids);

    /**
     * 根据 ids 删除基础数据
     */
    <T extends BaseCode> int deleteByIds(Class<T> clazz, Collection<Long> ids);

    <T extends BaseCode, E extends BaseCodeAssoc<T>> int deleteByAssoc(E assoc);

    <T extends BaseCode, E extends BaseCodeAssoc<T>> int deleteByAssocs(E[] assocs);

    <T extends BaseCode, E extends BaseCodeAssoc<T>> int deleteByAssocs(Collection<E> assocs);

    <T extends BaseCode> int update(T baseCode);

    <T extends BaseCode> int insertOrUpdate(T baseCode);

    <T extends BaseCode> boolean isUnique(Class<T> clazz, String code, Long meId);

    /**
     * BaseCodeShortNameConfig calls this during bean initialization, once for each of two
     * position-level classes.
     */
    void registerBaseCodeTable(Class<? extends BaseCode> clazz, String tableName);

    <T extends BaseCode> List<T> advanceQuery(Class<T> clazz, QueryCommand queryCommand);

    /**
     * The only method here that takes no class or association: it accepts a whole SQL string and
     * returns one String, matching the mapper method of the same name.
     */
    String getParamBySql(String sqlStr);
    
}
