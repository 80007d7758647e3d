/*
 * Implements the project repository on the shared AbstractRootEntityRepository by supplying the
 * MyBatis mapper. It builds new models with this repository attached, and forwards the mold lookup
 * to the mapper.
 */
package com.mirario.eams.basicinformationproject.domain.repo;

import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProject;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectModel;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class BasicInformationProjectRepositoryImpl extends
		AbstractRootEntityRepository<BasicInformationProject,BasicInformationProjectAssoc>
		 implements BasicInformationProjectRepository {

	@Autowired
	protected BasicInformationProjectMapper basicInformationProjectMapper;

	/**
	 * The base class uses this mapper for the inherited root-entity operations.
	 */
	protected RootEntityMapper getRootEntityMapper() {
		return basicInformationProjectMapper;
	}

	@Override
	public BasicInformationProject newModel() {
		// Concrete model type created here. wireSpringBeans casts to this type, so every model it
		// receives must be one.
		BasicInformationProjectModel basicInformationProjectModel = new BasicInformationProjectModel();
		//注入repository引用
		wireSpringBeans(basicInformationProjectModel);
		return basicInformationProjectModel;
	}

	/**
	 * Looks up the Spring bean of this repository's class from the inherited applicationContext
	 * rather than storing this. A domain object of any other implementation fails the cast with
	 * ClassCastException.
	 */
	@Override
	protected void wireSpringBeans(BasicInformationProject domainObject) {
        BasicInformationProjectModel model = (BasicInformationProjectModel) domainObject;
        model.setBasicInformationProjectRepository(applicationContext.getBean(this.getClass()));
	}

	/**
	 * Does nothing, so loaded lists come back with no collection properties filled in.
	 */
	protected void assembleCollectionProperty(
			List<BasicInformationProject> domainObjectList) {
		
	}
	
	/**
	 * Does nothing, so saving a project writes no collection properties.
	 */
	@Override
	protected void updateCollectionProperties(BasicInformationProject domainObject) {
		
	}

	/**
	 * Passes the association straight to the mapper. Its result is returned unchanged.
	 */
	@Override
	public List<BasicInformationProject> getByModelId(BasicMoldAssoc basicMoldAssoc) {
		return basicInformationProjectMapper.getByModelId(basicMoldAssoc);
	}

}
