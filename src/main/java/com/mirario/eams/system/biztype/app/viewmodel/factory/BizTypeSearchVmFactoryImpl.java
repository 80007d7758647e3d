/*
 * Spring component that builds deep BizTypeSearchVm view models from BizType domain objects,
 * relying on DeepViewModelFactory for the work. It gives the base class two things: the view-model
 * class and the BizType repository. The per-list property hook adds no properties of its own.
 */
package com.mirario.eams.system.biztype.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.biztype.app.viewmodel.BizTypeSearchVm;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 *  业务类型查询视图工厂类.
 */

@Component
public class BizTypeSearchVmFactoryImpl extends DeepViewModelFactory<BizType, BizTypeAssoc, BizTypeSearchVm>  implements BizTypeSearchVmFactory {

	@Override
	public Class<BizTypeSearchVm> getVmClass() {
		return BizTypeSearchVm.class;
	}
	
	@Override
	public RootEntityRepository<BizType, BizTypeAssoc> getRepository() {
		return bizTypeRepository;
	}
	
	@Override
	protected void assembleProperty(List<BizType> domainObjectList, List<BizTypeSearchVm> deepVmList) {
	
	}
	
	/**
	 * Spring sets this through the setter below, after construction, so getRepository returns null
	 * if it is called before injection.
	 */
	private BizTypeRepository bizTypeRepository;
	
	@Autowired
	public void setBizTypeRepository(BizTypeRepository bizTypeRepository) {
		this.bizTypeRepository = bizTypeRepository;
	}

	

}
