/*
 * Provides the shallow view-model factory for dormitory records. It hands ShallowViewModelFactory
 * the dormitory record repository and the DormitoryRecordVm class and leaves the conversion
 * entirely to the base class. Unlike the search and info factories, it overrides no assembly step.
 */
package com.mirario.eams.dormitoryrecord.app.viewmodel.factory;

import com.mirario.eams.dormitoryrecord.app.viewmodel.DormitoryRecordVm;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecord;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.dormitoryrecord.domain.repo.DormitoryRecordRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DormitoryRecordVmFactoryImpl
        extends ShallowViewModelFactory<DormitoryRecord, DormitoryRecordAssoc, DormitoryRecordVm>
        implements DormitoryRecordVmFactory {

    @Autowired
    protected DormitoryRecordRepository dormitoryRecordRepository;

    @Override
    public RootEntityRepository<DormitoryRecord, DormitoryRecordAssoc> getRepository() {
        // Raw cast to match the generic repository type expected by the base class.
        return (RootEntityRepository) dormitoryRecordRepository;
    }

    @Override
    public Class<DormitoryRecordVm> getVmClass() {
        return DormitoryRecordVm.class;
    }
}
