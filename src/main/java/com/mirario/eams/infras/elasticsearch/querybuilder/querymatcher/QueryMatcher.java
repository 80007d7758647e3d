/*
 * The contract for each matcher: isMatch decides whether a criterion fits, and build turns a
 * criterion that isMatch accepted into an Elasticsearch query builder.
 */
package com.mirario.eams.infras.elasticsearch.querybuilder.querymatcher;

import com.mirario.eams.infras.query.Criterion;

import org.elasticsearch.index.query.QueryBuilder;

public interface QueryMatcher<T extends QueryBuilder> {
  public boolean isMatch(Criterion criterion);
  public T build(Criterion criterion);
}
