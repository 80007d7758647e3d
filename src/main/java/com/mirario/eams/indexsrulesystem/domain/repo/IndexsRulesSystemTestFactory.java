/*
 * Builds IndexsRulesSystem models with random values for integration tests. newRandom takes a
 * fresh model from the repository and fills it, and newRandomAndInsert also saves it. Each fill
 * links the model to a new category and to a second rules system that insertPlain saves first. So
 * one fill inserts two index categories and one plain rules system before the model itself is
 * saved.
 */
package com.mirario.eams.indexsrulesystem.domain.repo;

import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryTestFactory;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystem;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexsRulesSystemTestFactory implements DomainTestFactory<IndexsRulesSystem> {

  @Autowired
  private IndexsRulesSystemRepository indexsRulesSystemRepository;
  @Autowired
  private BaseCodeTestFactory baseCodeTestFactory;
  @Autowired
  private IndexsRulesSystemTestFactory indexsRulesSystemTestFactory;
  @Autowired
  private IndexCategoryTestFactory indexCategoryTestFactory;

  @Override
  public IndexsRulesSystem newRandom() {
    IndexsRulesSystem model = indexsRulesSystemRepository.newModel();
    randomSetProperty(model);
    return model;
  }

  @Override
  public IndexsRulesSystem newRandomAndInsert() {
    IndexsRulesSystem model = newRandom();
    model.saveOrUpdate();
    return model;
  }

  @Override
  public void randomSetProperty(IndexsRulesSystem model) {

    // The IndexCategoryAssoc id is taken from a newly inserted IndexCategory.
    model.setIndexCategoryAssoc(new IndexCategoryAssoc(indexCategoryTestFactory.newRandomAndInsert().getId()));
    // insertPlain stands in for newRandomAndInsert here because that call would run
    // randomSetProperty again, which would call newRandomAndInsert again, with no end.
    model.setIndexsRulesSystemAssoc(new IndexsRulesSystemAssoc(insertPlain().getId()));
    // settingOver is drawn at random, so a given value is only about half likely between runs.
    model.setSettingOver(RandomGenerator.nextBoolean());
  }

  /**
   * A rules system row of a new category, without a rules system it was copied from.
   */
  private IndexsRulesSystem insertPlain() {
    IndexsRulesSystem model = indexsRulesSystemRepository.newModel();
    // Only the category is set. The row's own rules-system association and settingOver keep
    // whatever newModel gave them.
    model.setIndexCategoryAssoc(new IndexCategoryAssoc(indexCategoryTestFactory.newRandomAndInsert().getId()));
    // The row is saved before returning, so the caller can read a persisted id.
    model.saveOrUpdate();
    return model;
  }
}
