/*
 * Implements TableMoldAuthority by holding a table mold reference and an authority item reference,
 * with saves and deletes handed to an injected TableMoldAuthorityRepository. That repository must
 * be set before saveOrUpdate or delete is called.
 */
package com.mirario.eams.tablemoldauthority.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.TableMoldAuthorityRepository;

public class TableMoldAuthorityModel extends RootModel implements TableMoldAuthority {

    protected TableMoldAssoc tableMoldAssoc;

    protected AuthorityItemAssoc authorityItemAssoc;

    /**
     * Transient, and null until setTableMoldAuthorityRepository runs. Persistence calls made
     * before that throw a NullPointerException.
     */
    protected transient TableMoldAuthorityRepository tableMoldAuthorityRepository;

    /**
     * Uses insertOrUpdate, so the same call works for new and existing models.
     */
    public void saveOrUpdate() {
        tableMoldAuthorityRepository.insertOrUpdate(this);
    }

    /**
     * Runs the inherited assertPersisted check before the repository is asked to delete this
     * model.
     */
    public void delete() {
        assertPersisted();
        tableMoldAuthorityRepository.delete(this);
    }

    @Override
    public TableMoldAssoc getTableMoldAssoc() {
        return this.tableMoldAssoc;
    }

    @Override
    public void setTableMoldAssoc(TableMoldAssoc tableMoldAssoc) {
        this.tableMoldAssoc = tableMoldAssoc;
    }

    @Override
    public AuthorityItemAssoc getAuthorityItemAssoc() {
        return this.authorityItemAssoc;
    }

    @Override
    public void setAuthorityItemAssoc(AuthorityItemAssoc authorityItemAssoc) {
        this.authorityItemAssoc = authorityItemAssoc;
    }

    public void setTableMoldAuthorityRepository(TableMoldAuthorityRepository tableMoldAuthorityRepository) {
        this.tableMoldAuthorityRepository = tableMoldAuthorityRepository;
    }
}
