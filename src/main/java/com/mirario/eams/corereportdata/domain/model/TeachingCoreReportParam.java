/*
 * Contract for a persisted key/value parameter grouped under a module name, with all three held as
 * strings.
 */
package com.mirario.eams.corereportdata.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface TeachingCoreReportParam extends PersistableEntity, RootEntity<TeachingCoreReportParam> {

    //模块
    String getModule();
    void setModule(String module);

	//参数键
	String getKey();
	void setKey(String key);

	//参数值
	String getVal();
	void setVal(String val);


}
