/*
 * View model for one search row. It adds a row number, set from 1 by the app layer, and the
 * account view model filled in by the search factory.
 */
package com.mirario.eams.assessrulesystem.app.viewmodel;

import com.mirario.eams.system.account.app.viewmodel.AccountVm;

public class AssessRuleSystemSearchVm extends AssessRuleSystemVm {

    private int order;
    private AccountVm account;

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
    public AccountVm getAccount(){
		return account;
	}

	public void setAccount(AccountVm account){
		this.account = account;
	}
}
