/*
 * Builds detail view models by reusing the search factory. create converts the entities to search
 * view models, which already carry the nested record. It then copies each one into a
 * TeachingOrderInfoVm with the inherited mapper and finally runs the assembleProperty hook.
 * getRepository and getVmClass supply the base class with the entity source and the target type.
 */
package com.mirario.eams.teachingorder.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.teachingorder.app.viewmodel.TeachingOrderInfoVm;
import com.mirario.eams.teachingorder.app.viewmodel.TeachingOrderSearchVm;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;
import com.mirario.eams.teachingorder.domain.model.TeachingOrderAssoc;
import com.mirario.eams.teachingorder.domain.repo.TeachingOrderRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingOrderInfoVmFactoryImpl
        extends DeepViewModelFactory<TeachingOrder, TeachingOrderAssoc, TeachingOrderInfoVm>
        implements TeachingOrderInfoVmFactory {

    @Autowired
    protected TeachingOrderRepository teachingOrderRepository;

    @Autowired
    protected TeachingOrderSearchVmFactory teachingOrderSearchVmFactory;

    @Override
    public RootEntityRepository<TeachingOrder, TeachingOrderAssoc> getRepository() {
        return teachingOrderRepository;
    }

    @Override
    public Class<TeachingOrderInfoVm> getVmClass() {
        return TeachingOrderInfoVm.class;
    }

    @Override
    public List<TeachingOrderInfoVm> create(List<TeachingOrder> domainObjectList) {

        List<TeachingOrderSearchVm> searchVmList = teachingOrderSearchVmFactory.create(domainObjectList);

        // The stream keeps list order, so position i in deepVmList matches position i in
        // domainObjectList, which lets assembleProperty pair entity and view model by index.
        List<TeachingOrderInfoVm> deepVmList = searchVmList.stream()
                .map(vm -> mapper.map(vm, TeachingOrderInfoVm.class))
                .collect(Collectors.toList());

        assembleProperty(domainObjectList, deepVmList);

        return deepVmList;
    }

    /**
     * Empty hook for detail-only fields; the nested record already arrives through the search view
     * models.
     */
    protected void assembleProperty(List<TeachingOrder> domainObjectList, List<TeachingOrderInfoVm> deepVmList) {
    }
}
