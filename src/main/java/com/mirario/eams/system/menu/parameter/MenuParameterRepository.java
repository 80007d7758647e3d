/*
 * Stores per-account, per-src lists of menu parameter strings: read them, append to them, remove
 * one value, or delete the whole list.
 */
package com.mirario.eams.system.menu.parameter;

import com.mirario.eams.system.account.domain.model.AccountAssoc;

public interface MenuParameterRepository {

    MenuParameter getBySrcAndAccount(String src, AccountAssoc accountAssoc);

    void save(MenuParameter parameter);

    void remove(String src, AccountAssoc accountAssoc, String parameter);

    void deleteByParamenter(MenuParameter parameter);
}
