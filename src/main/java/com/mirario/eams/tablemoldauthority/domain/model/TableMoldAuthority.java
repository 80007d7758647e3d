/*
 * Defines an entity that links one table mold to one authority item, each held as an association
 * reference.
 */
package com.mirario.eams.tablemoldauthority.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;

public interface TableMoldAuthority extends PersistableEntity, RootEntity<TableMoldAuthority> {

    public TableMoldAssoc getTableMoldAssoc();

    public void setTableMoldAssoc(TableMoldAssoc tableMoldAssoc);

    /**
     * Gives the authority item that applies to the referenced table mold.
     */
    public AuthorityItemAssoc getAuthorityItemAssoc();

    public void setAuthorityItemAssoc(AuthorityItemAssoc authorityItemAssoc);

}
