/*
 * Defines an entity that links one data warehouse to one authority item, each held as an
 * association reference.
 */
package com.mirario.eams.tablemoldauthority.domain.model;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface DatawarehouseAuthority extends PersistableEntity, RootEntity<DatawarehouseAuthority> {

    public DatawarehouseAssoc getDatawarehouseAssoc();

    public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc);

    /**
     * Gives the authority item that governs access to the referenced data warehouse.
     */
    public AuthorityItemAssoc getAuthorityItemAssoc();

    public void setAuthorityItemAssoc(AuthorityItemAssoc authorityItemAssoc);

}
