/*
 * Spring test factory builds AssessRuleSystem models with random values for integration tests.
 * newRandom takes a fresh model from the repository and fills it through randomSetProperty, and
 * newRandomAndInsert also saves it. Each fill first inserts an account so that the account
 * association names an existing row.
 */
package com.mirario.eams.assessrulesystem.domain.repo;

import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystem;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AssessRuleSystemTestFactory implements DomainTestFactory<AssessRuleSystem> {

  @Autowired
  private AssessRuleSystemRepository assessRuleSystemRepository;
  @Autowired
  private BaseCodeTestFactory baseCodeTestFactory;
  @Autowired
  private AccountTestFactory accountTestFactory;

  @Override
  public AssessRuleSystem newRandom() {
    AssessRuleSystem model = assessRuleSystemRepository.newModel();
    randomSetProperty(model);
    return model;
  }

  @Override
  public AssessRuleSystem newRandomAndInsert() {
    AssessRuleSystem model = newRandom();
    model.saveOrUpdate();
    return model;
  }

  @Override
  public void randomSetProperty(AssessRuleSystem model) {

    // Name, content and setup are each ten-character numeric strings.
    model.setName(RandomGenerator.randomStringNumeric(10));
    model.setContent(RandomGenerator.randomStringNumeric(10));
    model.setSetup(RandomGenerator.randomStringNumeric(10));
    model.setCreateDate(RandomGenerator.randomLocalDate());
    model.setUpdateDate(RandomGenerator.randomLocalDate());
    // The account is saved before its id is read, so every fill adds one account row, including
    // refills of an existing model in the update tests.
    model.setAccountAssoc(new AccountAssoc(accountTestFactory.newRandomAndInsert().getId()));
  }

}
