/*
 * Persistent form of a data-write log. The table, account, row id text and storage flag are plain
 * properties. saveOrUpdate and delete go to the repository held by the model, so that repository
 * must be set first, as DatawarehouseDataLogRepositoryImpl.newModel does for every model it
 * creates.
 */
package com.mirario.eams.datawarehousedatalog.domain.model;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehousedatalog.domain.repo.DatawarehouseDataLogRepository;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

public class DatawarehouseDataLogModel extends RootModel implements DatawarehouseDataLog {

    private static final long serialVersionUID = 1L;

    protected DatawarehouseAssoc datawarehouseAssoc;
    protected AccountAssoc accountAssoc;
    /**
     * Holds one row id as text. getByDatawareAndDataIds turns Long ids into strings so they can be
     * compared with it.
     */
    protected String dataIds;
    protected Boolean storage;

    /**
     * Because this field is transient, a deserialized model has a null repository until
     * setDatawarehouseDataLogRepository is called again.
     */
    protected transient DatawarehouseDataLogRepository datawarehouseDataLogRepository;

    @Override
    public void saveOrUpdate() {
        // The repository's insertOrUpdate decides between inserting and updating this model.
        this.datawarehouseDataLogRepository.insertOrUpdate(this);
    }

    @Override
    public void delete() {
        // RootModel's assertPersisted runs before the repository is used, so delete is checked on
        // the model itself first.
        this.assertPersisted();
        this.datawarehouseDataLogRepository.delete(this);
    }

    @Override
    public DatawarehouseAssoc getDatawarehouseAssoc() {
        return datawarehouseAssoc;
    }

    @Override
    public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
        this.datawarehouseAssoc = datawarehouseAssoc;
    }

    @Override
    public AccountAssoc getAccountAssoc() {
        return accountAssoc;
    }

    @Override
    public void setAccountAssoc(AccountAssoc accountAssoc) {
        this.accountAssoc = accountAssoc;
    }

    @Override
    public String getDataIds() {
        return dataIds;
    }

    @Override
    public void setDataIds(String dataIds) {
        this.dataIds = dataIds;
    }

    @Override
    public Boolean getStorage() {
        return storage;
    }

    @Override
    public void setStorage(Boolean storage) {
        this.storage = storage;
    }

    public void setDatawarehouseDataLogRepository(DatawarehouseDataLogRepository datawarehouseDataLogRepository) {
        this.datawarehouseDataLogRepository = datawarehouseDataLogRepository;
    }
}
