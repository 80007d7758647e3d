/*
 * Adds the nested view models for the creator account, the owning index system and the parent
 * index to the flat index view model; the search factory fills all three.
 */
package com.mirario.eams.index.app.viewmodel;

import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemSearchVm;
import com.mirario.eams.system.account.app.viewmodel.AccountVm;

/** 指标
 * 
 */

public class IndexsSearchVm extends IndexsVm {

    private AccountVm account;

    private IndexSystemSearchVm indexSystem;

    /**
     * Typed as IndexsSearchVm itself, so a parent can carry its own parent and a chain of
     * ancestors can be linked.
     */
    private IndexsSearchVm parentIndexs;

    public AccountVm getAccount() {
        return account;
    }

    public void setAccount(AccountVm account) {
        this.account = account;
    }

    public IndexSystemSearchVm getIndexSystem() {
        return indexSystem;
    }

    public void setIndexSystem(IndexSystemSearchVm indexSystem) {
        this.indexSystem = indexSystem;
    }

    public IndexsSearchVm getParentIndexs() {
        return parentIndexs;
    }

    public void setParentIndexs(IndexsSearchVm parentIndexs) {
        this.parentIndexs = parentIndexs;
    }

}
