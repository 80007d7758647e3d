/*
 * Shallow factory for IndexsVm: it gives ShallowViewModelFactory the Indexs repository and the
 * IndexsVm class and overrides no assembly step. IndexsVm has no nested view-model fields, so the
 * account and parent index stay as Assoc references.
 */
package com.mirario.eams.index.app.viewmodel.factory;

import com.mirario.eams.index.app.viewmodel.IndexsVm;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexsVmFactoryImpl
        extends ShallowViewModelFactory<Indexs, IndexsAssoc, IndexsVm>
        implements IndexsVmFactory {

    @Autowired
    protected IndexsRepository indexsRepository;

    @Override
    public RootEntityRepository<Indexs, IndexsAssoc> getRepository() {
        return indexsRepository;
    }

    @Override
    public Class<IndexsVm> getVmClass() {
        return IndexsVm.class;
    }

}
