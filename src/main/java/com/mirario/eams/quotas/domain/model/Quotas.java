/*
 * Contract for a quota record, persisted as a root entity with a code, that holds a formula string
 * and a type string.
 */
package com.mirario.eams.quotas.domain.model;

import com.mirario.eams.infras.domain.CodeEntity;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface Quotas extends PersistableEntity, RootEntity<Quotas>, CodeEntity {

	String getFormula();

	void setFormula(String formula);

	String getType();

	void setType(String type);

    <T> T getTypedValue(Class<T> type);
}
