/*
 * Domain contract for reading and writing an account's data permissions, keyed by account and
 * business type associations rather than raw ids; the implementation turns these into ids for the
 * mapper.
 */
package com.mirario.eams.system.account.domain.repo;

import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.List;
import java.util.Set;

public interface AccountDataPermissionRepository {
    AccountDataPermission getDataPermission(AccountAssoc accountAssoc, BizTypeAssoc bizTypeAssoc,
                                            String menuPermCode);

    List<AccountDataPermission> getDataPermissions(AccountAssoc accountAssoc, BizTypeAssoc bizTypeAssoc);

    void save(AccountDataPermission accountDataPermission);

    void update(AccountDataPermission accountDataPermission);

    /**
     * In the implementation, a null or empty set of menu codes makes this a no-op.
     */
    void delete(AccountAssoc accountAssoc, BizTypeAssoc bizTypeAssoc, Set<String> menuPermCode);

    List<AccountDataPermission> getDataPermissionByAccount(AccountAssoc accountAssoc);
}
