/*
 * Shallow factory for the plain rule system view model. It supplies only the repository and the
 * target class, and unlike the search factory it assembles no related views.
 */
package com.mirario.eams.indexsrulesystem.app.viewmodel.factory;

import com.mirario.eams.indexsrulesystem.app.viewmodel.IndexsRulesSystemVm;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystem;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.indexsrulesystem.domain.repo.IndexsRulesSystemRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexsRulesSystemVmFactoryImpl
    extends ShallowViewModelFactory<IndexsRulesSystem, IndexsRulesSystemAssoc, IndexsRulesSystemVm>
    implements IndexsRulesSystemVmFactory {

    @Autowired
    protected IndexsRulesSystemRepository indexsRulesSystemRepository;
    /**
     * Returns the injected rule system repository, the same type the deep factories hand to their
     * base class.
     */
    @Override
    public RootEntityRepository<IndexsRulesSystem, IndexsRulesSystemAssoc> getRepository(){
        return indexsRulesSystemRepository;
    }
    @Override
    public Class<IndexsRulesSystemVm> getVmClass(){
        return IndexsRulesSystemVm.class;
    }

}
