/*
 * Contract for turning an account's data permission into the set of departments it covers.
 */
package com.mirario.eams.system.account.domain.service;

import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.Set;

public interface DataPermTranslator {
    Set<DepartmentAssoc> getDepartmentAssocs(AccountDataPermission accountDataPerms);
}
