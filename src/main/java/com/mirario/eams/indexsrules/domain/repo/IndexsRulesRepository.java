/*
 * Repository contract for IndexsRules that also serves as its model factory. The lookup methods
 * take domain handles rather than raw ids, leaving the implementation to turn them into mapper
 * arguments.
 */
package com.mirario.eams.indexsrules.domain.repo;

import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.model.IndexsRulesAssoc;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;

public interface IndexsRulesRepository extends RootModelFactory<IndexsRules>,RootEntityRepository<IndexsRules, IndexsRulesAssoc> {
    void insertBatch(List<IndexsRules> indexsRules);
    Long getNextId();
    /**
     * Takes the rule system handle, and the implementation sends only its id to the mapper.
     */
    List<IndexsRules> getDataByRuleSystemId(IndexsRulesSystemAssoc indexsRulesSystemAssoc);
    List<IndexsRules> getByIndexsIds(List<Long> indexsIds, IndexCategoryAssoc indexCategoryAssoc);
}
