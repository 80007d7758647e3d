/*
 * Gives the base deep factory the record repository and the search view model class. Turning
 * records into view models is left to the inherited create logic, because this class does not
 * override create. It also declares its own assembly hook, which has an empty body.
 */
package com.mirario.eams.teachingorderrecord.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.teachingorderrecord.app.viewmodel.TeachingOrderRecordSearchVm;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecord;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;
import com.mirario.eams.teachingorderrecord.domain.repo.TeachingOrderRecordRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingOrderRecordSearchVmFactoryImpl extends DeepViewModelFactory<
        TeachingOrderRecord,
        TeachingOrderRecordAssoc,
        TeachingOrderRecordSearchVm>
                        implements TeachingOrderRecordSearchVmFactory {

    @Autowired
    protected TeachingOrderRecordRepository teachingOrderRecordRepository;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Override
    public RootEntityRepository<TeachingOrderRecord, TeachingOrderRecordAssoc> getRepository() {
        return teachingOrderRecordRepository;
    }

    @Override
    public Class<TeachingOrderRecordSearchVm> getVmClass() {
        return TeachingOrderRecordSearchVm.class;
    }

    /**
     * Place to fill search-only properties from the records. Because it is empty, search view
     * models carry only what the inherited mapping produces.
     */
    protected void assembleProperty(List<TeachingOrderRecord> domainObjectList, List<TeachingOrderRecordSearchVm> deepVmList) {

    }
}
