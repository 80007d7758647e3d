/*
 * Turns a CommonCriterion, which relates two operands, into an Elasticsearch script query. The
 * script source is the left operand, the translated operator and the right operand joined
 * together. isMatch probes the translator and treats its exception as a refusal. build translates
 * the comparison again, so it expects isMatch to have accepted the criterion first.
 */
package com.mirario.eams.infras.elasticsearch.querybuilder.querymatcher;

import com.mirario.eams.infras.elasticsearch.querybuilder.JavascriptComparisonTranslator;
import com.mirario.eams.infras.query.CommonCriterion;
import com.mirario.eams.infras.query.Criterion;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.elasticsearch.index.query.QueryBuilders;
import org.elasticsearch.index.query.ScriptQueryBuilder;
import org.elasticsearch.script.Script;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScriptQueryMatcher implements QueryMatcher<ScriptQueryBuilder> {
  
  private static final Logger LOGGER = LoggerFactory.getLogger(ScriptQueryMatcher.class);
  
  public boolean isMatch(Criterion criterion) {
    // CommonCriterion
    if (!CommonCriterion.class.isAssignableFrom(criterion.getClass())) {
      return false;
    }
    
    CommonCriterion commonCriterion = (CommonCriterion) criterion;
    
    // only comparisons that translate to a script operator are supported
    try {
      // The returned text is discarded, because the call only tests whether the translator throws.
      // Each refused comparison is logged with a full stack trace at error level.
      JavascriptComparisonTranslator.toString(commonCriterion.getComparison());
    } catch (UnsupportedOperationException e) {
      LOGGER.error(ExceptionUtils.getStackTrace(e));
      return false;
    }
    
    return true;
  }
  
  public ScriptQueryBuilder build(Criterion criterion) {
    CommonCriterion commonCriterion = (CommonCriterion) criterion;
    
    StringBuilder sb = new StringBuilder();
    // Operands are joined with no spaces. For example, "a", GT and "b" give "a>b". A blank operand
    // or a null comparison is left out of the text.
    if (StringUtils.isNotBlank(commonCriterion.getLeftField())) {
      sb.append(commonCriterion.getLeftField());
    }
    if (commonCriterion.getComparison() != null) {
      sb.append(JavascriptComparisonTranslator.toString(commonCriterion.getComparison()));
    }
    if (StringUtils.isNotBlank(commonCriterion.getRightField())) {
      sb.append(commonCriterion.getRightField());
    }
    return QueryBuilders.scriptQuery(new Script(sb.toString()));
  }

}
