/*
 * Declares the repository for basic information data. It creates new models through
 * RootModelFactory, gets the generic entity operations from RootEntityRepository, and adds batch
 * insert and update, delete by project, and a lookup by projects and department.
 * BasicInformationDataRepositoryImpl implements it by delegating to the MyBatis mapper.
 */
package com.mirario.eams.basicinformationdata.domain.repo;

import com.mirario.eams.basicinformationdata.domain.model.BasicInformationData;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationDataAssoc;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.List;

/**
 * 基本信息项目_数据 操作类
 */

public interface BasicInformationDataRepository extends RootModelFactory<BasicInformationData>,
		RootEntityRepository<BasicInformationData, BasicInformationDataAssoc> {
    void insertBatch(List<BasicInformationData> basicInformationDatas);

    void updateBatch(List<BasicInformationData> basicInformationDatas);

    void deleteByProject(BasicInformationProjectAssoc[] modelAssocs);

    List<BasicInformationData> getByProjectIdAndDepartId(List<BasicInformationProjectAssoc> assocList, DepartmentAssoc assoc);
}
