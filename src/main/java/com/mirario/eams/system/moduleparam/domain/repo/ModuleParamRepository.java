/*
 * Repository contract for module parameters: it creates new models through the factory base and
 * reads them one at a time, as a list, or keyed by parameter key, for one module and business-type
 * association.
 */
package com.mirario.eams.system.moduleparam.domain.repo;

import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.moduleparam.domain.model.ModuleParam;

import java.util.List;
import java.util.Map;

public interface ModuleParamRepository extends RootModelFactory<ModuleParam> {
	
	ModuleParam getParam(String module, BizTypeAssoc bizTypeAssoc, String key);
	
	List<ModuleParam> getParams(String module, BizTypeAssoc bizTypeAssoc);
	
	Map<String, ModuleParam> getParamMap(String module, BizTypeAssoc bizTypeAssoc);
	
	int insertOrUpdate(ModuleParam moduleParam);
}
