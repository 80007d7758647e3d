/*
 * Deep factory for the list page. The DeepViewModelFactory base is given the entity source and the
 * target type through getRepository and getVmClass, and this class's assembleProperty adds the
 * nested teaching-order record to each view model. TeachingOrderInfoVmFactoryImpl.create calls
 * this factory, so detail view models also get their record through here.
 */
package com.mirario.eams.teachingorder.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.teachingorder.app.viewmodel.TeachingOrderSearchVm;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;
import com.mirario.eams.teachingorder.domain.model.TeachingOrderAssoc;
import com.mirario.eams.teachingorder.domain.repo.TeachingOrderRepository;
import com.mirario.eams.teachingorderrecord.app.viewmodel.factory.TeachingOrderRecordVmFactory;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingOrderSearchVmFactoryImpl
        extends DeepViewModelFactory<TeachingOrder, TeachingOrderAssoc, TeachingOrderSearchVm>
        implements TeachingOrderSearchVmFactory {

    @Autowired
    protected TeachingOrderRepository teachingOrderRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected TeachingOrderRecordVmFactory teachingOrderRecordVmFactory;

    @Override
    public RootEntityRepository<TeachingOrder, TeachingOrderAssoc> getRepository() {
        return teachingOrderRepository;
    }

    @Override
    public Class<TeachingOrderSearchVm> getVmClass() {
        return TeachingOrderSearchVm.class;
    }

    /**
     * Reads each entity's record association and hands the collected associations (the lambda's
     * propertyAssocSet) to the record view-model factory's createByAssoc. Each resulting record
     * view model is then written back with setTeachingOrderRecord. Changing this step changes the
     * record data on both the list and the detail pages.
     */
    @Override
    protected void assembleProperty(List<TeachingOrder> domainObjectList, List<TeachingOrderSearchVm> deepVmList) {

        // 教学秩序record vm
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                TeachingOrder::getTeachingOrderRecordAssoc,
                (propertyAssocSet) -> teachingOrderRecordVmFactory.createByAssoc(propertyAssocSet),
                TeachingOrderSearchVm::setTeachingOrderRecord);

    }
}
