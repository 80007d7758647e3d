/*
 * Declares the MyBatis reads and writes for module parameters. Each argument is bound by name
 * through @Param so the mapping statements can refer to module, bizTypeAssoc, key and model.
 */
package com.mirario.eams.system.moduleparam.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.moduleparam.domain.model.ModuleParam;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 模块参数
 */
@MybatisMapper
public interface ModuleParamMapper {

	/**
	 * Looks up a single parameter by module, business-type association and key.
	 */
	ModuleParam getParam(@Param("module") String module,
	                     @Param("bizTypeAssoc") BizTypeAssoc bizTypeAssoc,
	                     @Param("key") String key);

	List<ModuleParam> getParams(@Param("module") String module, @Param("bizTypeAssoc") BizTypeAssoc bizTypeAssoc);

	int insert(@Param("model") ModuleParam moduleParam);
	
	int update(@Param("model") ModuleParam moduleParam);

	/**
	 * The repository's insertOrUpdate sends both new and existing parameters through this one
	 * statement.
	 */
	int merge(@Param("model") ModuleParam moduleParam);
}
