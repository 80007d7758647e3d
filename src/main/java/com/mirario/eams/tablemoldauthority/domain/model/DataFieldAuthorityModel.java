/*
 * Implements DataFieldAuthority by holding the data field and authority item references, with
 * saves and deletes handed to an injected DataFieldAuthorityRepository.
 * setDataFieldAuthorityRepository must be called before saveOrUpdate or delete.
 */
package com.mirario.eams.tablemoldauthority.domain.model;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.tablemoldauthority.domain.repo.DataFieldAuthorityRepository;

public class DataFieldAuthorityModel extends RootModel implements DataFieldAuthority {

    protected DataFieldAssoc dataFieldAssoc;

    protected AuthorityItemAssoc authorityItemAssoc;

    /**
     * Transient, and null until its setter runs. Persistence calls made before that throw a
     * NullPointerException.
     */
    protected transient DataFieldAuthorityRepository dataFieldAuthorityRepository;

    /**
     * Uses insertOrUpdate for both new and existing models, leaving the choice to the repository.
     */
    public void saveOrUpdate() {
        dataFieldAuthorityRepository.insertOrUpdate(this);
    }

    /**
     * Runs the inherited assertPersisted check before the repository delete.
     */
    public void delete() {
        assertPersisted();
        dataFieldAuthorityRepository.delete(this);
    }

    @Override
    public DataFieldAssoc getDataFieldAssoc() {
        return this.dataFieldAssoc;
    }

    @Override
    public void setDataFieldAssoc(DataFieldAssoc dataFieldAssoc) {
        this.dataFieldAssoc = dataFieldAssoc;
    }

    @Override
    public AuthorityItemAssoc getAuthorityItemAssoc() {
        return this.authorityItemAssoc;
    }

    @Override
    public void setAuthorityItemAssoc(AuthorityItemAssoc authorityItemAssoc) {
        this.authorityItemAssoc = authorityItemAssoc;
    }

    public void setDataFieldAuthorityRepository(DataFieldAuthorityRepository dataFieldAuthorityRepository) {
        this.dataFieldAuthorityRepository = dataFieldAuthorityRepository;
    }
}
