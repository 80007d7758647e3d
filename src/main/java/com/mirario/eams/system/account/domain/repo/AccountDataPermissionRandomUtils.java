/*
 * Builds a throwaway account data permission in memory, with nothing written to the database.
 */
package com.mirario.eams.system.account.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.account.domain.model.AccountDataPermissionModel;
import com.mirario.eams.system.account.domain.model.DepartmentPermission;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.Arrays;
import java.util.HashSet;

public class AccountDataPermissionRandomUtils {

    /**
     * Only the department permission is filled in: two department references with random ids and
     * the flag false; account, biz type and menu are left as the model's constructor leaves them.
     */
    public static AccountDataPermission next() {
        AccountDataPermission accountDataPermission = new AccountDataPermissionModel();
        accountDataPermission.setDepartmentPermission(new DepartmentPermission(
            new HashSet<>(Arrays.asList(
                new DepartmentAssoc(RandomGenerator.nextLong()),
                new DepartmentAssoc(RandomGenerator.nextLong()))),
            false));
        return accountDataPermission;
    }

}
