package com.mirario.eams.system.moduleparam.domain.model;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.io.Serializable;

/**
 * A module parameter: one string value under a key, scoped by module and business type.
 */
public interface ModuleParam extends Serializable {

	/**
	 * 业务类别融合属性
	 * 
	 * @return 业务类别融合属性
	 */
	BizTypeAssoc getBizTypeAssoc();
	void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc);

	/**
	 * 模块
	 * 
	 * @return 模块
	 */
	String getModule();
	void setModule(String module);

	/**
	 * 参数键
	 * 
	 * @return 键
	 */
	String getKey();
	void setKey(String key);

	/**
	 * 参数值
	 * 
	 * @return 值
	 */
	String getValue();
	void setValue(String value);
	
	/**
	 * 保存或更新
	 */
	void saveOrUpdate();
	
	<T> T getTypedValue(Class<T> clazz);
}
