/*
 * Id-only reference to a module switch, used to link account switches to their parent switch.
 */
package com.mirario.eams.system.moduleswitch.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class ModuleSwitchAssoc extends AssociationBase implements Association<ModuleSwitch>{

	private static final long serialVersionUID = 807483188887340069L;

	public ModuleSwitchAssoc(Long id) {
		super(id);
	}

}
