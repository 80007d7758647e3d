/*
 * Turns an EQ criterion on the reserved field name with a String value into an Elasticsearch type
 * query, which filters by document type rather than by a field's value. isMatch checks class,
 * comparison, exact name and value type in turn, and build then casts without checking again.
 */
package com.mirario.eams.infras.elasticsearch.querybuilder.querymatcher;

import com.mirario.eams.infras.query.Comparison;
import com.mirario.eams.infras.query.Criterion;
import com.mirario.eams.infras.query.FieldCriterion;

import java.util.HashSet;
import java.util.Set;

import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.TypeQueryBuilder;

/**
 * Matches criteria on the special field {@code __type}.
 */
public class TypeQueryMatcher implements QueryMatcher<TypeQueryBuilder> {
  
  /**
   * Only EQ is accepted, so NE on the reserved name matches no field matcher at all.
   */
  protected final Set<Comparison> supportComparisons = new HashSet<>();

  {
    supportComparisons.add(Comparison.EQ);
  }
  
  public boolean isMatch(Criterion criterion) {
    
    // FieldCriterion
    if (!FieldCriterion.class.isAssignableFrom(criterion.getClass())) {
      return false;
    }
    
    FieldCriterion fieldCriterion = (FieldCriterion) criterion;
    
    // type filter only support {Comparison.EQ}
    Comparison comparison = fieldCriterion.getComparison();
    if (!supportComparisons.contains(comparison)) {
      return false;
    }
    
    // match name
    if (!"__type".equals(fieldCriterion.getField())) {
      return false;
    }
    
    // type filter only support single value of String.
    Class<?> valueType = fieldCriterion.getValueType();
    // String is final, so only a declared String type passes. For example, an Integer value type
    // is declined here.
    if (!String.class.isAssignableFrom(valueType)) {
      return false;
    }
    
    return true;
  }
  
  public TypeQueryBuilder build(Criterion criterion) {
    FieldCriterion fieldCriterion = (FieldCriterion) criterion;
    // The cast holds because isMatch has already checked the declared value type.
    return QueryBuilders.typeQuery((String) fieldCriterion.getValue());
  }
  
}
