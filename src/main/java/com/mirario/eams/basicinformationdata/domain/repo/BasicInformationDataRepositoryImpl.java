/*
 * Implements the data repository over MyBatis, with each custom operation forwarding to
 * BasicInformationDataMapper. newModel creates a BasicInformationDataModel and injects the
 * repository bean into it, so the model can save and delete itself. The record has no child
 * collections, so the collection hooks are empty. The lookup by projects and department is the
 * only method with logic of its own.
 */
package com.mirario.eams.basicinformationdata.domain.repo;

import com.mirario.eams.basicinformationdata.domain.model.BasicInformationData;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationDataAssoc;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationDataModel;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

// 基本信息项目_数据 操作类的实现（mybatis 实现方式）。
@Repository
public class BasicInformationDataRepositoryImpl
		extends AbstractRootEntityRepository<BasicInformationData, BasicInformationDataAssoc>
		implements BasicInformationDataRepository {

	@Autowired
	protected BasicInformationDataMapper basicInformationDataMapper;

	/**
	 * Exposes the injected mapper as the generic root entity mapper.
	 */
	protected RootEntityMapper getRootEntityMapper() {
		return basicInformationDataMapper;
	}

	@Override
	public BasicInformationData newModel() {
		BasicInformationDataModel basicInformationDataModel = new BasicInformationDataModel();
		wireSpringBeans(basicInformationDataModel);
		return basicInformationDataModel;
	}

	@Override
	protected void wireSpringBeans(BasicInformationData domainObject) {
		// The cast means only BasicInformationDataModel instances can be wired; any other
		// implementation throws ClassCastException.
		BasicInformationDataModel model = (BasicInformationDataModel) domainObject;
		// Looks up the bean registered for this repository's class in the application context,
		// rather than passing this, and stores it in the model.
		model.setBasicInformationDataRepository(applicationContext.getBean(this.getClass()));
	}

	protected void assembleCollectionProperty(List<BasicInformationData> domainObjectList) {
		// no relation lists to assemble.
	}

	@Override
	protected void updateCollectionProperties(BasicInformationData domainObject) {
		// no relation lists to update.
	}

	@Override
	public void insertBatch(List<BasicInformationData> basicInformationDatas) {
		basicInformationDataMapper.insertBatch(basicInformationDatas);
	}

	@Override
	public void updateBatch(List<BasicInformationData> basicInformationDatas) {
		basicInformationDataMapper.updateBatch(basicInformationDatas);
	}

	@Override
	public void deleteByProject(BasicInformationProjectAssoc[] modelAssocs) {
		basicInformationDataMapper.deleteByProject(modelAssocs);
	}

	@Override
	public List<BasicInformationData> getByProjectIdAndDepartId(List<BasicInformationProjectAssoc> basicInformationProjectAssocs, DepartmentAssoc assoc) {
		List<BasicInformationData> list = new ArrayList<BasicInformationData>();
		// A null or empty project list skips the mapper and returns an empty ArrayList, whatever
		// the department; otherwise the mapper result is returned.
		if(basicInformationProjectAssocs != null && basicInformationProjectAssocs.size() >0){
			list = basicInformationDataMapper.getByProjectIdAndDepartId(basicInformationProjectAssocs, assoc);
		}
		return list;
	}
}
