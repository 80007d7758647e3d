/*
 * Defines a persistable root entity for a validation rule, exposing its name, rule text and type,
 * ordering value, failure message, enabled flag and the data warehouse it is linked to.
 * Persistence is reached through the RootEntity and PersistableEntity contracts it extends.
 */
package com.mirario.eotq.dataValidator.domain.model;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface DataValidator extends PersistableEntity, RootEntity<DataValidator> {
	public String getName();
	public void setName(String name);
	public String getRule();
	public void setRule(String rule);
	/**
	 * The ordering value is a primitive long, so it cannot be null, unlike the Integer enabled
	 * flag.
	 */
	public long getOrderBy();
	public void setOrderBy(long orderBy);
	public String getFailMsg();
	public void setFailMsg(String failMsg);
	public String getRuleType();
	public void setRuleType(String ruleType);
	public String getRuleText();
	public void setRuleText(String ruleText);
	public DatawarehouseAssoc getDatawarehouseAssoc();
	/**
	 * The warehouse is held as an association object rather than a full data warehouse entity.
	 */
	public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouse);
	public Integer getEnabled();
	public void setEnabled(Integer enabled);
}
