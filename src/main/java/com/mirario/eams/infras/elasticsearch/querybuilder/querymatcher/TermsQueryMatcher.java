/*
 * Builds an Elasticsearch terms query for IN or NIN criteria. It accepts a single value, a
 * non-empty collection or a non-empty object array. isMatch checks the value shape in the same
 * order that build branches on it, so the casts in build hold only for criteria that isMatch
 * accepted.
 */
package com.mirario.eams.infras.elasticsearch.querybuilder.querymatcher;

import com.mirario.eams.infras.query.Comparison;
import com.mirario.eams.infras.query.Criterion;
import com.mirario.eams.infras.query.FieldCriterion;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.TermsQueryBuilder;

public class TermsQueryMatcher implements QueryMatcher<TermsQueryBuilder> {
  
  protected final Set<Comparison> supportComparisons = new HashSet<>();

  {
    supportComparisons.add(Comparison.IN);
    supportComparisons.add(Comparison.NIN);
  }
  
  public boolean isMatch(Criterion criterion) {
    // FieldCriterion
    if (!FieldCriterion.class.isAssignableFrom(criterion.getClass())) {
      return false;
    }
    
    FieldCriterion fieldCriterion = (FieldCriterion) criterion;
    
    // Terms Filter Only Support {Comparison.IN, Comparison.NIN}
    Comparison comparison = fieldCriterion.getComparison();
    if (!supportComparisons.contains(comparison)) {
      return false;
    }
    
    // SpecialFieldChecker
    if (SpecialFieldChecker.isSpecial(fieldCriterion.getField())) {
      return false;
    }
    
    // terms filter supports single value, collection and array.
    Class<?> valueType = fieldCriterion.getValueType();
    // An empty collection is declined, so for example IN with [] never reaches build.
    if (Collection.class.isAssignableFrom(valueType)) {
      Collection<?> value = (Collection<?>) fieldCriterion.getValue();
      // exclude empty collection
      if (value.isEmpty()) {
        return false;
      }
    }
    
    if (valueType.isArray()) {
      // The cast needs an array of objects, so a primitive array such as int[] is declined.
      if (!(fieldCriterion.getValue() instanceof Object[])) {
        return false;
      }
      Object[] value = (Object[]) fieldCriterion.getValue();
      // exclude empty array
      if (value.length == 0) {
        return false;
      }
    }
    
    return true;
  }
  
  public TermsQueryBuilder build(Criterion criterion) {
    FieldCriterion fieldCriterion = (FieldCriterion) criterion;
    Class<?> valueType = fieldCriterion.getValueType();
    String property = fieldCriterion.getField();
    
    // For example, IN on "tag" with the list ["a", "b"] yields a terms query over both values.
    if (Collection.class.isAssignableFrom(valueType)) {
      Collection<?> value = (Collection<?>) fieldCriterion.getValue();
      return QueryBuilders.termsQuery(property, value);
    }
    
    if (valueType.isArray()) {
      Object[] value = (Object[]) fieldCriterion.getValue();
      return QueryBuilders.termsQuery(property, value);
    }
    
    // A single value such as "a" is wrapped as a one-element array, so it gives the same query as
    // ["a"].
    return QueryBuilders.termsQuery(property, new Object[] {fieldCriterion.getValue()});
  }
  
}
