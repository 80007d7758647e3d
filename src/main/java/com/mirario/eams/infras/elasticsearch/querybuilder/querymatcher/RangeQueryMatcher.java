/*
 * Turns a field criterion with one strict or inclusive bound into an Elasticsearch range query.
 * isMatch filters in turn by criterion class, comparison, field name and value shape. build
 * assumes that filter passed, casting straight to FieldCriterion and setting the one bound that
 * matches the comparison.
 */
package com.mirario.eams.infras.elasticsearch.querybuilder.querymatcher;

import com.mirario.eams.infras.query.Comparison;
import com.mirario.eams.infras.query.Criterion;
import com.mirario.eams.infras.query.FieldCriterion;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.RangeQueryBuilder;

public class RangeQueryMatcher implements QueryMatcher<RangeQueryBuilder> {
  
  /**
   * These are the comparisons isMatch accepts. The instance initializer below fills the set, so
   * each matcher has its own copy, and a subclass can change it because it is protected.
   */
  protected final Set<Comparison> supportComparisons = new HashSet<>();

  {
    supportComparisons.add(Comparison.GT);
    supportComparisons.add(Comparison.GTE);
    supportComparisons.add(Comparison.LT);
    supportComparisons.add(Comparison.LTE);
  }
  
  public boolean isMatch(Criterion criterion) {
    // FieldCriterion
    if (!FieldCriterion.class.isAssignableFrom(criterion.getClass())) {
      return false;
    }
    
    FieldCriterion fieldCriterion = (FieldCriterion) criterion;
    
    // Range Filter Only Support {Comparison.GT, Comparison.GTE, Comparison.LT, Comparison.LTE}
    Comparison comparison = fieldCriterion.getComparison();
    if (!supportComparisons.contains(comparison)) {
      return false;
    }
    
    // SpecialFieldChecker
    if (SpecialFieldChecker.isSpecial(fieldCriterion.getField())) {
      return false;
    }
    
    // range filter only support single value, not support collection/array.
    Class<?> valueType = fieldCriterion.getValueType();
    // A List or Set value is declined because a range bound takes exactly one value. The test
    // reads the declared value type, not the value itself.
    if (Collection.class.isAssignableFrom(valueType)) {
      return false;
    }
    
    // exclude array
    if (valueType.isArray()) {
      return false;
    }
    
    return true;
  }
  
  public RangeQueryBuilder build(Criterion criterion) {
    FieldCriterion fieldCriterion = (FieldCriterion) criterion;
    
    String property = fieldCriterion.getField();
    Object value = fieldCriterion.getValue();
    
    RangeQueryBuilder rangeFilterBuilder = QueryBuilders.rangeQuery(property);
    
    Comparison comparison = fieldCriterion.getComparison();
    // Only one side of the range is set. For example, GT on "age" with 18 gives an open-ended
    // range of age > 18, with no upper bound.
    switch (comparison) {
      case GT: {
        return rangeFilterBuilder.gt(value);
      }
      case GTE: {
        return rangeFilterBuilder.gte(value);
      }
      case LT: {
        return rangeFilterBuilder.lt(value);
      }
      case LTE: {
        return rangeFilterBuilder.lte(value);
      }
      // This is reached only when build is called on a criterion that isMatch would have declined.
      default:
        throw new UnsupportedOperationException("unsupported comparison: " + comparison);
    }
  }
  
}
