/*
 * Declares persistence operations for root type R: loading and deleting by id, by association of
 * type A, or through a QueryCommand, plus insert, update and insertOrUpdate of one root. Lookups
 * and deletes come in single, array and collection forms, and every write returns an int.
 */
package com.mirario.eams.infras.domain;

import com.mirario.eams.infras.application.command.QueryCommand;

import java.util.Collection;
import java.util.List;

public interface RootEntityRepository<R extends RootEntity<R>, A extends Association<R>> {

    R getById(Long id);

    List<R> getByIds(Long[] ids);

    List<R> getByIds(Collection<Long> ids);

    List<R> advanceQuery(QueryCommand queryCommand);

    R getByAssoc(A assoc);

    List<R> getByAssocs(A[] assocs);

    List<R> getByAssocs(Collection<A> assocs);

    int insert(R r);

    int delete(R r);

    int deleteById(Long id);

    int deleteByIds(Long[] ids);

    int deleteByIds(Collection<Long> ids);

    int deleteByAssoc(A assoc);

    int deleteByAssocs(A[] assocs);

    int deleteByAssocs(Collection<A> assocs);

    int update(R r);

    int insertOrUpdate(R r);
}
