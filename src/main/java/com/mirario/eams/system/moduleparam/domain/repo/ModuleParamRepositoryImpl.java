/*
 * Spring repository that turns mapper results into module-parameter models able to persist
 * themselves. Each model created or loaded here gets the repository bean injected, so its
 * saveOrUpdate can call back into the repository. Reads go to the mapper first and are wired
 * afterwards. The map view is built on the list read, and writes go through the mapper's merge.
 */
package com.mirario.eams.system.moduleparam.domain.repo;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.moduleparam.domain.model.ModuleParam;
import com.mirario.eams.system.moduleparam.domain.model.ModuleParamModel;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Repository;

@Repository
public class ModuleParamRepositoryImpl implements ModuleParamRepository, ApplicationContextAware {

	@Autowired
	protected ModuleParamMapper moduleParamMapper;

	private ApplicationContext applicationContext;

	@Override
	public ModuleParam newModel() {
		ModuleParamModel moduleParamModel = new ModuleParamModel();
		wireSpringBeans(moduleParamModel);
		return moduleParamModel;
	}

	/**
	 * The cast to ModuleParamModel makes any other ModuleParam implementation fail with
	 * ClassCastException. The repository is fetched from the application context by this class
	 * rather than passed as this.
	 */
	protected void wireSpringBeans(ModuleParam domainObject) {
		ModuleParamModel moduleParamModel = (ModuleParamModel) domainObject;
		moduleParamModel.setModuleParamRepository(applicationContext.getBean(this.getClass()));
	}


	@Override
	public ModuleParam getParam(String module, BizTypeAssoc bizTypeAssoc, String key) {
		ModuleParam moduleParam = moduleParamMapper.getParam(module, bizTypeAssoc, key);
		// A missing row yields null, which is returned without wiring.
		if (moduleParam != null) {
			wireSpringBeans(moduleParam);
		}
		return moduleParam;
	}

	@Override
	public List<ModuleParam> getParams(String module, BizTypeAssoc bizTypeAssoc) {
		List<ModuleParam> moduleParams = moduleParamMapper.getParams(module, bizTypeAssoc);
		moduleParams.stream()
				.forEach(moduleParam -> wireSpringBeans(moduleParam));
		return moduleParams;
	}

	@Override
	public Map<String, ModuleParam> getParamMap(String module, BizTypeAssoc bizTypeAssoc) {
		List<ModuleParam> moduleParams = getParams(module, bizTypeAssoc);
		// Entries are keyed by getKey, and Collectors.toMap throws IllegalStateException if two
		// rows share a key.
		return moduleParams.stream()
				.collect(Collectors.toMap(moduleParam -> moduleParam.getKey(), moduleParam -> moduleParam));
	}

	@Override
	public int insertOrUpdate(ModuleParam moduleParam) {
		return moduleParamMapper.merge(moduleParam);
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}
}
