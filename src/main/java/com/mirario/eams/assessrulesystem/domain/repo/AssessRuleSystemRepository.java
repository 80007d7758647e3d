/*
 * Repository contract for assess rule systems: it both creates new models and persists them, and
 * adds a call that lists every stored record.
 */
package com.mirario.eams.assessrulesystem.domain.repo;

import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystem;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;

public interface AssessRuleSystemRepository extends RootModelFactory<AssessRuleSystem>, RootEntityRepository<AssessRuleSystem, AssessRuleSystemAssoc>{

    List<AssessRuleSystem> getAll();
}
