/*
 * Builds plain index rule views with the shallow base factory, which gets its repository and
 * target class from the two overrides here. No nested views are assembled.
 */
package com.mirario.eams.indexsrules.app.viewmodel.factory;

import com.mirario.eams.indexsrules.app.viewmodel.IndexsRulesVm;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.model.IndexsRulesAssoc;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Shallow factory: copies only the rule's own fields.
 */
@Component
public class IndexsRulesVmFactoryImpl extends ShallowViewModelFactory<IndexsRules, IndexsRulesAssoc, IndexsRulesVm>
        implements IndexsRulesVmFactory {

    /**
     * Injected by Spring and handed to the base class through getRepository.
     */
    @Autowired
    protected IndexsRulesRepository indexsRulesRepository;

    @Override
    public RootEntityRepository<IndexsRules, IndexsRulesAssoc> getRepository() {
        return indexsRulesRepository;
    }

    @Override
    public Class<IndexsRulesVm> getVmClass() {
        return IndexsRulesVm.class;
    }
}
