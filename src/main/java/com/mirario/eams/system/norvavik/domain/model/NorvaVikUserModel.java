/*
 * Mutable implementation of the NorvaVikUser entity that holds its account link, dogId and
 * permission codes, and persists itself through a repository stored on the instance. The
 * repository's newModel wires that repository in. After that, saveOrUpdate and delete hand the
 * entity to it.
 */
package com.mirario.eams.system.norvavik.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.norvavik.domain.repo.NorvaVikUserRepository;

import java.util.HashSet;
import java.util.Set;

public class NorvaVikUserModel extends RootModel implements NorvaVikUser {

    protected AccountAssoc accountAssoc;
    protected String dogId;
    /**
     * Starts as an empty set, so the repository can add loaded codes to it in place. The getter
     * returns this same set, not a copy.
     */
    protected Set<String> permCodes = new HashSet<>();

    /**
     * Transient and set only through setNorvaVikUserRepository; saveOrUpdate and delete call it,
     * so it must be wired before either is used.
     */
    protected transient NorvaVikUserRepository norvaVikUserRepository;

    public void saveOrUpdate() {
        norvaVikUserRepository.insertOrUpdate(this);
    }

    public void delete() {
        // Deletion requires an entity that is already persisted, and that is checked before the
        // repository is called.
        this.assertPersisted();
        norvaVikUserRepository.delete(this);
    }

    @Override
    public AccountAssoc getAccountAssoc() {
        return this.accountAssoc;
    }

    @Override
    public void setAccountAssoc(AccountAssoc accountAssoc) {
        this.accountAssoc = accountAssoc;
    }

    @Override
    public String getDogId() {
        return this.dogId;
    }

    @Override
    public void setDogId(String dogId) {
        this.dogId = dogId;
    }

    @Override
    public Set<String> getPermCodes() {
        return this.permCodes;
    }

    @Override
    public void setPermCodes(Set<String> permCodes) {
        this.permCodes = permCodes;
    }

    public void setNorvaVikUserRepository(NorvaVikUserRepository norvaVikUserRepository) {
        this.norvaVikUserRepository = norvaVikUserRepository;
    }

}
