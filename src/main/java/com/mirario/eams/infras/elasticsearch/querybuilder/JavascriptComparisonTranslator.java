/*
 * Maps each query comparison to the operator text placed in a script expression, and throws
 * UnsupportedOperationException for comparisons that have no single-operator form.
 * ScriptQueryMatcher relies on that exception to decide which criteria it can build.
 */
package com.mirario.eams.infras.elasticsearch.querybuilder;

import com.mirario.eams.infras.query.Comparison;

public class JavascriptComparisonTranslator {
  
  /**
   * Only the static method is used, so instances are not allowed.
   */
  private JavascriptComparisonTranslator() {
  }

  private static final String UNSUPPORTED_COMP = "unsupported comparison: ";
  
  /**
   * For example, GTE yields ">=" and NULL yields "== null", a suffix with its own operand. LIKE,
   * EXISTS, NEXISTS, IN, NIN and any later constant all throw, and the message names the rejected
   * comparison.
   */
  public static String toString(Comparison comparison) {
    switch (comparison) {
      case EQ:
        return "==";
      case NE:
        return "!=";
      case GT:
        return ">";
      case GTE:
        return ">=";
      case LT:
        return "<";
      case LTE:
        return "<=";
      case LIKE:
        throw new UnsupportedOperationException(UNSUPPORTED_COMP + comparison);
      case EXISTS:
        throw new UnsupportedOperationException(UNSUPPORTED_COMP + comparison);
      case NEXISTS:
        throw new UnsupportedOperationException(UNSUPPORTED_COMP + comparison);
      case IN:
        throw new UnsupportedOperationException(UNSUPPORTED_COMP + comparison);
      case NIN:
        throw new UnsupportedOperationException(UNSUPPORTED_COMP + comparison);
      case NULL:
        return "== null";
      case NNULL:
        return "!= null";
      default:
        throw new UnsupportedOperationException(UNSUPPORTED_COMP + comparison);
    }
  }
  
}
