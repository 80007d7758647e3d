package com.mirario.eams.datawarehousedatalog.domain.model;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

/**
 * Log of an account writing a row of a data table: the table, the row's id (dataIds) and whether
 * the row was stored.
 */
public interface DatawarehouseDataLog extends PersistableEntity, RootEntity<DatawarehouseDataLog> {

    DatawarehouseAssoc getDatawarehouseAssoc();

    void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc);

    AccountAssoc getAccountAssoc();

    void setAccountAssoc(AccountAssoc accountAssoc);

    /**
     * Despite the plural name, this holds one row id as text. The repository compares it with Long
     * ids turned to strings.
     */
    String getDataIds();

    void setDataIds(String dataIds);

    Boolean getStorage();

    /**
     * It is boxed, so storage may be null when unset.
     */
    void setStorage(Boolean storage);
}
