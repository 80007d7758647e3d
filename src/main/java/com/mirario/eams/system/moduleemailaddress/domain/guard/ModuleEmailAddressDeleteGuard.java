/*
 * Types the delete guard for module email addresses: an OperationGuard over a collection of
 * ModuleEmailAddressAssoc.
 */
package com.mirario.eams.system.moduleemailaddress.domain.guard;

import com.mirario.eams.infras.validation.OperationGuard;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddressAssoc;

import java.util.Collection;

public interface ModuleEmailAddressDeleteGuard extends OperationGuard<Collection<ModuleEmailAddressAssoc>> {
}
