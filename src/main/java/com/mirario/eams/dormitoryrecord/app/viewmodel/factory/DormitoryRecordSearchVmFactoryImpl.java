/*
 * Supplies DeepViewModelFactory with the dormitory record repository and the
 * DormitoryRecordSearchVm class, so the base class performs the actual conversion from domain
 * objects. No extra properties are assembled after the base mapping, and
 * DormitoryRecordInfoVmFactoryImpl builds its info view models directly from this factory's
 * output.
 */
package com.mirario.eams.dormitoryrecord.app.viewmodel.factory;

import com.mirario.eams.dormitoryrecord.app.viewmodel.DormitoryRecordSearchVm;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecord;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.dormitoryrecord.domain.repo.DormitoryRecordRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DormitoryRecordSearchVmFactoryImpl
        extends DeepViewModelFactory<DormitoryRecord, DormitoryRecordAssoc, DormitoryRecordSearchVm>
        implements DormitoryRecordSearchVmFactory {

    @Autowired
    protected DormitoryRecordRepository dormitoryRecordRepository;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Override
    public RootEntityRepository<DormitoryRecord, DormitoryRecordAssoc> getRepository() {
        // Raw cast so the project repository matches the generic repository type the base class
        // expects.
        return (RootEntityRepository) dormitoryRecordRepository;
    }

    @Override
    public Class<DormitoryRecordSearchVm> getVmClass() {
        return DormitoryRecordSearchVm.class;
    }

    /**
     * Left empty, so search view models carry only what the base factory maps; changing this also
     * changes every info view model built from them.
     */
    @Override
    protected void assembleProperty(List<DormitoryRecord> domainObjectList, List<DormitoryRecordSearchVm> deepVmList) {

    }
}
