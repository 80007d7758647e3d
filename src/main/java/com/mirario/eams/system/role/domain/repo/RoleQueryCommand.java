/*
 * Query criteria for role searches, adding nameZh, identity and adminAccount fields to the
 * inherited QueryCommand. It is a plain mutable bean: each getter returns what its setter last
 * stored, and any field never set stays null.
 */
package com.mirario.eams.system.role.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.security.Identity;

public class RoleQueryCommand extends QueryCommand {

    private static final long serialVersionUID = 6014534382438480429L;

    private String nameZh;

    private Identity identity;

    private Account adminAccount;

    public String getNameZh(){
        return nameZh;
    }

    public Identity getIdentity(){
        return identity;
    }

    public Account getAdminAccount(){
        return adminAccount;
    }

    public void setNameZh(String nameZh){
        this.nameZh = nameZh;
    }

    public void setIdentity(Identity identity){
        this.identity = identity;
    }

    public void setAdminAccount(Account adminAccount){
        this.adminAccount = adminAccount;
    }
}
