/*
 * Builds plain view models through the inherited shallow factory, which is given only the record
 * repository and the target class. Unlike the search and info factories, it has no assembly hook
 * and does not override create.
 */
package com.mirario.eams.teachingorderrecord.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.teachingorderrecord.app.viewmodel.TeachingOrderRecordVm;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecord;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;
import com.mirario.eams.teachingorderrecord.domain.repo.TeachingOrderRecordRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingOrderRecordVmFactoryImpl extends ShallowViewModelFactory<
        TeachingOrderRecord,
        TeachingOrderRecordAssoc,
        TeachingOrderRecordVm>
                        implements TeachingOrderRecordVmFactory {

    @Autowired
    protected TeachingOrderRecordRepository teachingOrderRecordRepository;

    @Override
    public RootEntityRepository<TeachingOrderRecord, TeachingOrderRecordAssoc> getRepository() {
        return teachingOrderRecordRepository;
    }

    @Override
    public Class<TeachingOrderRecordVm> getVmClass() {
        return TeachingOrderRecordVm.class;
    }
}
