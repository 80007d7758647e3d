/*
 * Builds an Elasticsearch term query for an EQ or NE criterion on an ordinary field with a single
 * value. isMatch runs the same class, name and value-shape checks as RangeQueryMatcher, with only
 * the comparison set differing. build copies the field and the value into the query.
 */
package com.mirario.eams.infras.elasticsearch.querybuilder.querymatcher;

import com.mirario.eams.infras.query.Comparison;
import com.mirario.eams.infras.query.Criterion;
import com.mirario.eams.infras.query.FieldCriterion;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.TermQueryBuilder;

public class TermQueryMatcher implements QueryMatcher<TermQueryBuilder> {
  
  /**
   * This matcher accepts EQ and NE; it is filled per instance, the same way as in the other
   * matchers.
   */
  protected final Set<Comparison> supportComparisons = new HashSet<>();

  {
    supportComparisons.add(Comparison.EQ);
    supportComparisons.add(Comparison.NE);
  }
  
  public boolean isMatch(Criterion criterion) {
    // FieldCriterion
    if (!FieldCriterion.class.isAssignableFrom(criterion.getClass())) {
      return false;
    }
    
    FieldCriterion fieldCriterion = (FieldCriterion) criterion;
    
    // term filter only support {Comparison.EQ, Comparison.NE}
    Comparison comparison = fieldCriterion.getComparison();
    if (!supportComparisons.contains(comparison)) {
      return false;
    }
    
    // SpecialFieldChecker
    if (SpecialFieldChecker.isSpecial(fieldCriterion.getField())) {
      return false;
    }
    
    // term filter only support single value, not support collection/array.
    Class<?> valueType = fieldCriterion.getValueType();
    // Collection and array values are left to TermsQueryMatcher, which takes them under IN and
    // NIN.
    if (Collection.class.isAssignableFrom(valueType)) {
      return false;
    }
    
    // exclude array
    if (valueType.isArray()) {
      return false;
    }
    
    return true;
  }
  
  public TermQueryBuilder build(Criterion criterion) {
    FieldCriterion fieldCriterion = (FieldCriterion) criterion;
    
    String property = fieldCriterion.getField();
    
    // For example, "status" with the value "open" yields a term query on status for "open".
    return QueryBuilders.termQuery(property, fieldCriterion.getValue());
  }
  
}
