/*
 * Defines an entity that links one data field to one authority item, each held as an association
 * reference.
 */
package com.mirario.eams.tablemoldauthority.domain.model;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface DataFieldAuthority extends PersistableEntity, RootEntity<DataFieldAuthority> {

    public DataFieldAssoc getDataFieldAssoc();

    public void setDataFieldAssoc(DataFieldAssoc dataFieldAssoc);

    /**
     * Gives the authority item this data field grant belongs to.
     */
    public AuthorityItemAssoc getAuthorityItemAssoc();

    public void setAuthorityItemAssoc(AuthorityItemAssoc authorityItemAssoc);

}
