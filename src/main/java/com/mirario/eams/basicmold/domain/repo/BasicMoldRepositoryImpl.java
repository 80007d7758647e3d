/*
 * Implements the mold repository by supplying BasicMoldMapper to the shared base class. Each new
 * model gets the Spring-managed repository bean.
 */
package com.mirario.eams.basicmold.domain.repo;

import com.mirario.eams.basicmold.domain.model.BasicMold;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.basicmold.domain.model.BasicMoldModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class BasicMoldRepositoryImpl extends
		AbstractRootEntityRepository<BasicMold,BasicMoldAssoc>
		 implements BasicMoldRepository {

	@Autowired
	protected BasicMoldMapper basicMoldMapper;

	protected RootEntityMapper getRootEntityMapper() {
		return basicMoldMapper;
	}

	/**
	 * wireSpringBeans runs before the model is returned, so callers always receive it with the
	 * repository already set.
	 */
	@Override
	public BasicMold newModel() {
		BasicMoldModel basicMoldModel = new BasicMoldModel();
		//注入repository引用
		wireSpringBeans(basicMoldModel);
		return basicMoldModel;
	}

	/**
	 * Fetches this class's bean from applicationContext. Any BasicMold that is not a
	 * BasicMoldModel fails the cast.
	 */
	@Override
	protected void wireSpringBeans(BasicMold domainObject) {
        BasicMoldModel model = (BasicMoldModel) domainObject;
        model.setBasicMoldRepository(applicationContext.getBean(this.getClass()));
	}

	/**
	 * Empty, so mold lists load without collection properties, and updates below write none.
	 */
	protected void assembleCollectionProperty(
			List<BasicMold> domainObjectList) {
		
	}
	
	@Override
	protected void updateCollectionProperties(BasicMold domainObject) {
		
	}

}
