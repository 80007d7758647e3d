/*
 * Builds DormitoryRecordInfoVm lists by reusing the search factory rather than reading domain
 * objects directly. First it asks DormitoryRecordSearchVmFactory for search view models, then it
 * copies each one into a new info view model through the inherited mapper, and finally it calls
 * assembleProperty. Because assembleProperty is empty here, the info view models hold exactly what
 * the search step produced. The two accessor overrides give DeepViewModelFactory its repository
 * and target class.
 */
package com.mirario.eams.dormitoryrecord.app.viewmodel.factory;

import com.mirario.eams.dormitoryrecord.app.viewmodel.DormitoryRecordInfoVm;
import com.mirario.eams.dormitoryrecord.app.viewmodel.DormitoryRecordSearchVm;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecord;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.dormitoryrecord.domain.repo.DormitoryRecordRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DormitoryRecordInfoVmFactoryImpl
        extends DeepViewModelFactory<DormitoryRecord, DormitoryRecordAssoc, DormitoryRecordInfoVm>
        implements DormitoryRecordInfoVmFactory {

    @Autowired
    protected DormitoryRecordRepository dormitoryRecordRepository;

    @Autowired
    protected DormitoryRecordSearchVmFactory dormitoryRecordSearchVmFactory;

    @Override
    public RootEntityRepository<DormitoryRecord, DormitoryRecordAssoc> getRepository() {
        // The raw cast lets the project repository stand in for the generic RootEntityRepository
        // type the base class expects; it compiles with an unchecked warning.
        return (RootEntityRepository) dormitoryRecordRepository;
    }

    @Override
    public Class<DormitoryRecordInfoVm> getVmClass() {
        return DormitoryRecordInfoVm.class;
    }

    @Override
    public List<DormitoryRecordInfoVm> create(List<DormitoryRecord> domainObjectList){
        List<DormitoryRecordSearchVm> searchVmList = dormitoryRecordSearchVmFactory.create(domainObjectList);                                                       // 基于 searchVm 直接取数数据进行转化
        List<DormitoryRecordInfoVm> deepVmList = searchVmList.stream().map(vm-> mapper.map(vm, DormitoryRecordInfoVm.class)).collect(Collectors.toList());                            // 基于 searchVm 直接取数数据进行转化
        assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    @Override
    protected void assembleProperty(List<DormitoryRecord> domainObjectList, List<DormitoryRecordInfoVm> deepVmList) {

    }
}
