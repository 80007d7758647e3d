/*
 * Shallow factory for IndexSystemVm. It gives the ShallowViewModelFactory base only the
 * index-system repository and the target view class, and adds no assembly of associated objects.
 * Unlike the search factory, it never fills in an account.
 */
package com.mirario.eams.indexsystem.app.viewmodel.factory;

import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemVm;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * IndexSystemVmFactoryImpl: 指标体系视图模型工厂实现.
 */
@Component
public class IndexSystemVmFactoryImpl
        extends ShallowViewModelFactory<
            IndexSystem,
            IndexSystemAssoc,
            IndexSystemVm>
        implements IndexSystemVmFactory {

    /*
     * Component
     */

    @Autowired
    protected IndexSystemRepository indexSystemRepository;

    /*
     * Implementation
     */

    @Override
    public RootEntityRepository<IndexSystem, IndexSystemAssoc> getRepository() {
        // The field has the same repository type the deep index-system factories return.
        return this.indexSystemRepository;
    }

    @Override
    public Class<IndexSystemVm> getVmClass() {
        // The class token tells the base which view model type this factory produces.
        return IndexSystemVm.class;
    }
}
