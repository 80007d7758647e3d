/*
 * Domain contract for a persistable root entity that links an account association to a dogId
 * string and a set of permission code strings.
 */
package com.mirario.eams.system.norvavik.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.Set;

public interface NorvaVikUser extends PersistableEntity, RootEntity<NorvaVikUser> {
    AccountAssoc getAccountAssoc();

    void setAccountAssoc(AccountAssoc accountAssoc);

    String getDogId();

    void setDogId(String dogId);

    Set<String> getPermCodes();

    void setPermCodes(Set<String> permCodes);
}
