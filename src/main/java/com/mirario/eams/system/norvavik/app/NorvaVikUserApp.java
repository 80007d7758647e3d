/*
 * Declares the operations on NorvaVik users that NorvaVikUserAppImpl implements: a paged search,
 * save, update and delete, loading and updating granted permission codes, and resolving a login
 * name to an AccountInfo.
 */
package com.mirario.eams.system.norvavik.app;

import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.norvavik.app.command.NorvaVikUserSaveCmd;
import com.mirario.eams.system.norvavik.app.command.NorvaVikUserUpdatePermsCmd;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUserAssoc;
import com.mirario.eams.system.norvavik.domain.repo.NorvaVikUserQueryCmd;

import java.util.Locale;
import java.util.Map;

/**
 * Queries and changes for NorvaVik users and the permission codes granted to them.
 */
public interface NorvaVikUserApp {

    Map<String, Object> getSearchPageDatum(NorvaVikUserQueryCmd queryCmd);

    void executeSave(NorvaVikUserSaveCmd command);

    void executeUpdate(NorvaVikUserUpdatePermsCmd command);

    void executeDelete(NorvaVikUserAssoc [] assocs);

    Map<String, Object> getAuthorizePageDatum(AccountAssoc accountAssoc, NorvaVikUserAssoc norvaVikUserAssoc, Locale locale);

    void executeUpdatePerms(NorvaVikUserUpdatePermsCmd norvaVikUserUpdatePermsCmd);

    /**
     * Returns an AccountInfo whose id is null when the login name has no account.
     */
    AccountInfo getAccountInfo(String loginName);

}
