package com.mirario.eams.datawarehouseaudit.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

/**
 * Rows (ids) of a data table to remove. Without the admin right the removing account is set, and
 * only the rows it entered are removed.
 */
public class DataRemoveCmd {

    private DatawarehouseAssoc datawarehouseAssoc;

    /**
     * The setter stores the caller's array itself, so later changes to that array show through.
     */
    private Long[] ids;

    /**
     * It starts as false rather than null, so an unset command reads as non-admin.
     */
    private Boolean admin = false;

    private AccountAssoc accountAssoc;

    public DatawarehouseAssoc getDatawarehouseAssoc() {
        return datawarehouseAssoc;
    }

    public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
        this.datawarehouseAssoc = datawarehouseAssoc;
    }

    public Long[] getIds() {
        return ids;
    }

    public void setIds(Long[] ids) {
        this.ids = ids;
    }

    public Boolean getAdmin() {
        return admin;
    }

    public void setAdmin(Boolean admin) {
        this.admin = admin;
    }

    public AccountAssoc getAccountAssoc() {
        return accountAssoc;
    }

    public void setAccountAssoc(AccountAssoc accountAssoc) {
        this.accountAssoc = accountAssoc;
    }
}
