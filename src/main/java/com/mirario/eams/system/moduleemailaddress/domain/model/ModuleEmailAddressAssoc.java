/*
 * Refers to a ModuleEmailAddress by id alone, the form that the delete guard and the reference
 * check take.
 */
package com.mirario.eams.system.moduleemailaddress.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class ModuleEmailAddressAssoc extends AssociationBase implements Association<ModuleEmailAddress> {

    private static final long serialVersionUID = 4010352628321549627L;

    public ModuleEmailAddressAssoc(Long id) {super(id);}
}
