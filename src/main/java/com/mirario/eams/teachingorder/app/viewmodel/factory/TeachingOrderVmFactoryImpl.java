/*
 * Shallow factory for TeachingOrderVm. It only supplies the repository and the view-model class,
 * leaves conversion to ShallowViewModelFactory and adds no nested properties.
 */
package com.mirario.eams.teachingorder.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.teachingorder.app.viewmodel.TeachingOrderVm;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;
import com.mirario.eams.teachingorder.domain.model.TeachingOrderAssoc;
import com.mirario.eams.teachingorder.domain.repo.TeachingOrderRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingOrderVmFactoryImpl
        extends ShallowViewModelFactory<TeachingOrder, TeachingOrderAssoc, TeachingOrderVm>
        implements TeachingOrderVmFactory {

    @Autowired
    protected TeachingOrderRepository teachingOrderRepository;

    /**
     * Returns the same repository as the other two teaching-order factories, so all three load
     * entities from one source.
     */
    @Override
    public RootEntityRepository<TeachingOrder, TeachingOrderAssoc> getRepository() {
        return teachingOrderRepository;
    }

    @Override
    public Class<TeachingOrderVm> getVmClass() {
        return TeachingOrderVm.class;
    }
}
