/*
 * Implements DatawarehouseAuthority with two association fields and persistence handed to an
 * injected DatawarehouseAuthorityRepository. That repository must be set through its setter before
 * saveOrUpdate or delete can run.
 */
package com.mirario.eams.tablemoldauthority.domain.model;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.tablemoldauthority.domain.repo.DatawarehouseAuthorityRepository;

public class DatawarehouseAuthorityModel extends RootModel implements DatawarehouseAuthority {

    protected DatawarehouseAssoc datawarehouseAssoc;

    protected AuthorityItemAssoc authorityItemAssoc;

    /**
     * Transient, so Java serialization skips it. It stays null until
     * setDatawarehouseAuthorityRepository is called, and persistence calls fail with a
     * NullPointerException until then.
     */
    protected transient DatawarehouseAuthorityRepository datawarehouseAuthorityRepository;

    /**
     * One entry point serves both first and later saves; insertOrUpdate makes the choice.
     */
    public void saveOrUpdate() {
        datawarehouseAuthorityRepository.insertOrUpdate(this);
    }

    /**
     * Runs the inherited assertPersisted check first, then asks the repository to delete this
     * model.
     */
    public void delete() {
        assertPersisted();
        datawarehouseAuthorityRepository.delete(this);
    }

    @Override
    public DatawarehouseAssoc getDatawarehouseAssoc() {
        return this.datawarehouseAssoc;
    }

    @Override
    public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
        this.datawarehouseAssoc = datawarehouseAssoc;
    }

    @Override
    public AuthorityItemAssoc getAuthorityItemAssoc() {
        return this.authorityItemAssoc;
    }

    @Override
    public void setAuthorityItemAssoc(AuthorityItemAssoc authorityItemAssoc) {
        this.authorityItemAssoc = authorityItemAssoc;
    }

    public void setDatawarehouseAuthorityRepository(DatawarehouseAuthorityRepository datawarehouseAuthorityRepository) {
        this.datawarehouseAuthorityRepository = datawarehouseAuthorityRepository;
    }
}
