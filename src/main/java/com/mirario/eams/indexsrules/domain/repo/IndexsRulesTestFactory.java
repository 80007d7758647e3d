/*
 * Builds IndexsRules models with random values for integration tests and inserts each referenced
 * row before it is used. newRandom takes a fresh model from the repository and fills it, and
 * newRandomAndInsert also saves it. Each fill calls newRandomAndInsert on three other factories,
 * and each association wraps the id of the row just saved. The fill ends with a random rule
 * string. Refilling an existing model in the update test therefore inserts a new set of referenced
 * rows and does not reuse the old ones.
 */
package com.mirario.eams.indexsrules.domain.repo;

import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.assessrulesystem.domain.repo.AssessRuleSystemTestFactory;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsTestFactory;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.indexsrulesystem.domain.repo.IndexsRulesSystemTestFactory;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * This bean depends on the index, rule-system and assess-rule-system factories to create the
 * referenced rows.
 */
@Component
public class IndexsRulesTestFactory implements DomainTestFactory<IndexsRules> {

  @Autowired
  private IndexsRulesRepository indexsRulesRepository;
  @Autowired
  private BaseCodeTestFactory baseCodeTestFactory;
  @Autowired
  private IndexsTestFactory indexsTestFactory;
  @Autowired
  private IndexsRulesSystemTestFactory indexsRulesSystemTestFactory;
  @Autowired
  private AssessRuleSystemTestFactory assessRuleSystemTestFactory;

  @Override
  public IndexsRules newRandom() {
    IndexsRules model = indexsRulesRepository.newModel();
    randomSetProperty(model);
    return model;
  }

  @Override
  public IndexsRules newRandomAndInsert() {
    // Saving only after randomSetProperty lets every referenced row exist before this row does.
    IndexsRules model = newRandom();
    model.saveOrUpdate();
    return model;
  }

  @Override
  public void randomSetProperty(IndexsRules model) {

    // The IndexsAssoc id is taken from a newly inserted Indexs row.
    model.setIndexsAssoc(new IndexsAssoc(indexsTestFactory.newRandomAndInsert().getId()));
    // A separate IndexsRulesSystem row is inserted for this association.
    model.setIndexsRulesSystemAssoc(new IndexsRulesSystemAssoc(indexsRulesSystemTestFactory.newRandomAndInsert().getId()));
    // AssessRuleSystemTestFactory also saves an account for the assess rule system, so this line
    // adds two rows: the account, then the assess rule system.
    model.setAssessRuleSystemAssoc(new AssessRuleSystemAssoc(assessRuleSystemTestFactory.newRandomAndInsert().getId()));
    // The rule string is a ten-character numeric value that does not depend on the associations.
    model.setAssessRuleString(RandomGenerator.randomStringNumeric(10));
  }

}
