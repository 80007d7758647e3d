package com.mirario.eams.system.norvavik.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUserAssoc;

import java.util.List;

/**
 * Factory and repository for NorvaVikUser, adding lookups by dog id, by account and for all rows.
 */
public interface NorvaVikUserRepository
        extends RootModelFactory<NorvaVikUser>, RootEntityRepository<NorvaVikUser, NorvaVikUserAssoc> {

    NorvaVikUser getByDogId(String dogId);

    List<NorvaVikUser> getAll();

    /**
     * Loads the user without its permission codes, unlike the other lookups.
     */
    NorvaVikUser geByAccountAssoc(AccountAssoc accountAssoc);

}
