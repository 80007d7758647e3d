/*
 * Turns an account's data permission into departments. An allow-all grant is expanded through the
 * mapper for the permission's business type; any other grant returns the departments it already
 * lists.
 */
package com.mirario.eams.system.account.domain.service;

import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.account.domain.model.DepartmentPermission;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.Collections;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataPermTranslatorImpl implements DataPermTranslator {

    protected DataPermMapper dataPermMapper;

    @Override
    public Set<DepartmentAssoc> getDepartmentAssocs(AccountDataPermission accountDataPerms) {
        // A missing permission grants no departments, so callers get an empty immutable set rather
        // than null.
        if (accountDataPerms == null) {
            return Collections.emptySet();
        }

        DepartmentPermission departmentPermission = accountDataPerms.getDepartmentPermission();
        // Only an allow-all grant needs a query, because a partial grant already carries its
        // items. The department permission itself must be non-null here.
        if (departmentPermission.isAllowAll()) { // 只有当全选的时候，需要计算
            // With no business type association, the mapper is queried with a null id.
            return this.dataPermMapper.getDepartmentAssocsByBizType(accountDataPerms.getBizTypeAssoc() != null ? accountDataPerms.getBizTypeAssoc().getId() : null);
        }

        return departmentPermission.getItems();
    }

    @Autowired
    public void setDataPermMapper(DataPermMapper dataPermMapper) {
        this.dataPermMapper = dataPermMapper;
    }
}
