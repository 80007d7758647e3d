/*
 * Spring component that builds shallow BizTypeVm view models from BizType domain objects through
 * ShallowViewModelFactory. It only gives the base class the target view-model class and the
 * BizType repository. Spring injects the repository through the setter, so getRepository returns
 * null until injection completes.
 */
package com.mirario.eams.system.biztype.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.biztype.app.viewmodel.BizTypeVm;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *  业务类型视图工厂类.
 */

@Component
public class BizTypeVmFactoryImpl extends ShallowViewModelFactory<BizType, BizTypeAssoc, BizTypeVm> implements BizTypeVmFactory {

	@Override
	public RootEntityRepository<BizType, BizTypeAssoc> getRepository() {
		return bizTypeRepository;
	}

	@Override
	public Class<BizTypeVm> getVmClass() {
		return BizTypeVm.class;
	}
	
	private BizTypeRepository bizTypeRepository;
	
	@Autowired
	public void setBizTypeRepository(BizTypeRepository bizTypeRepository) {
		this.bizTypeRepository = bizTypeRepository;
	}

	

}
