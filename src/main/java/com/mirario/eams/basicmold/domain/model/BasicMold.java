/*
 * Defines the mold domain entity as persistable with RootI18nCodeEntity behaviour plus an enabled
 * flag.
 */
package com.mirario.eams.basicmold.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootI18nCodeEntity;

public interface BasicMold
		extends PersistableEntity,RootI18nCodeEntity<BasicMold> {
	
	boolean isEnabled();

	void setEnabled(boolean enabled);
}
