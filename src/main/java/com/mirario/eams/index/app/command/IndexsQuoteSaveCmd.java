/*
 * Carries the input of executeQuoteSave in IndexsApp: one index reference, a list of index
 * references, the acting account, the target index system and a persistRelation flag. It has plain
 * accessors and no checks.
 */
package com.mirario.eams.index.app.command;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.ArrayList;
import java.util.List;

public class IndexsQuoteSaveCmd {
    
    private IndexsAssoc indexsAssoc;
    
    /**
     * Starts as an empty ArrayList, so callers can add to it without a null check unless
     * setIndexsAssocs stores null.
     */
    private List<IndexsAssoc> indexsAssocs = new ArrayList<>();
    
    private AccountAssoc accountAssoc;
    
    private IndexSystemAssoc indexSystemAssoc;

    /**
     * This is a Boolean object, so it stays null until set, and readers must handle null as well
     * as true and false.
     */
    private Boolean persistRelation;

    public IndexsAssoc getIndexsAssoc() {
        return indexsAssoc;
    }

    public void setIndexsAssoc(IndexsAssoc indexsAssoc) {
        this.indexsAssoc = indexsAssoc;
    }

    public List<IndexsAssoc> getIndexsAssocs() {
        return indexsAssocs;
    }

    public void setIndexsAssocs(List<IndexsAssoc> indexsAssocs) {
        this.indexsAssocs = indexsAssocs;
    }

    public AccountAssoc getAccountAssoc() {
        return accountAssoc;
    }

    public void setAccountAssoc(AccountAssoc accountAssoc) {
        this.accountAssoc = accountAssoc;
    }

    public IndexSystemAssoc getIndexSystemAssoc() {
        return indexSystemAssoc;
    }

    public void setIndexSystemAssoc(IndexSystemAssoc indexSystemAssoc) {
        this.indexSystemAssoc = indexSystemAssoc;
    }

    public Boolean getPersistRelation() {
        return persistRelation;
    }

    public void setPersistRelation(Boolean persistRelation) {
        this.persistRelation = persistRelation;
    }
    
}
