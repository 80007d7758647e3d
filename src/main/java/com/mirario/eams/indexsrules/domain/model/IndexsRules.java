/*
 * Domain contract for a rule record that ties one index, one index rule system and one assess rule
 * system together through association handles, and carries the rule as text.
 */
package com.mirario.eams.indexsrules.domain.model;

import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface IndexsRules  extends PersistableEntity, RootEntity<IndexsRules>  {
    IndexsAssoc getIndexsAssoc();
    void setIndexsAssoc(IndexsAssoc indexsAssoc);


    IndexsRulesSystemAssoc getIndexsRulesSystemAssoc();
    void setIndexsRulesSystemAssoc(IndexsRulesSystemAssoc indexsRulesSystemAssoc);


    AssessRuleSystemAssoc getAssessRuleSystemAssoc();
    void setAssessRuleSystemAssoc(AssessRuleSystemAssoc assessRuleSystemAssoc);


    /**
     * The rule is held as a plain string, and nothing in this contract parses or checks it.
     */
    String getAssessRuleString();
    void setAssessRuleString(String assessRuleString);

}
