/*
 * Holds the optional filters for an account query on top of the QueryCommand base. Every field
 * starts null, and the flags use Boolean wrappers so a filter can be left unset, unlike the
 * primitive flags in AccountSaveCommand. Each role and department filter is a single association
 * rather than a set.
 */
package com.mirario.eams.system.account.app.command;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

public class AccountQueryCommand extends QueryCommand {

    private static final long serialVersionUID = -3638832760528646618L;

    private String loginName;
    private Boolean enabled;
    private Boolean verified;

    private String personNameZh;
    private String personNameEn;

    /**
     * These are three separate role filters, each holding one RoleAssoc, and any left unset stays
     * null.
     */
    private RoleAssoc memberOf;
    private RoleAssoc adminOf;
    private RoleAssoc granterOf;

    private AccountAssoc meAccount;
    
    /**
     * This holds a single department, unlike the departmentOf set in AccountSaveCommand, which has
     * the same name but a different type.
     */
    private DepartmentAssoc departmentOf;

    /**
     * The no-argument constructor sets nothing, so all state comes in through the setters.
     */
    public AccountQueryCommand() {
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getVerified() {
        return verified;
    }

    public void setVerified(Boolean verified) {
        this.verified = verified;
    }

    public String getPersonNameZh() {
        return personNameZh;
    }
    
    public String getPersonNameEn() {
        return personNameEn;
    }

    public RoleAssoc getMemberOf() {
        return memberOf;
    }

    public RoleAssoc getAdminOf() {
        return adminOf;
    }

    public RoleAssoc getGranterOf() {
        return granterOf;
    }

    public AccountAssoc getMeAccount() {
        return meAccount;
    }

    public void setPersonNameZh(String personNameZh) {
        this.personNameZh = personNameZh;
    }
    
    public void setPersonNameEn(String personNameEn) {
        this.personNameEn = personNameEn;
    }

    public void setMemberOf(RoleAssoc memberOf) {
        this.memberOf = memberOf;
    }

    public void setAdminOf(RoleAssoc adminOf) {
        this.adminOf = adminOf;
    }

    public void setGranterOf(RoleAssoc granterOf) {
        this.granterOf = granterOf;
    }

    public void setMeAccount(AccountAssoc meAccount) {
        this.meAccount = meAccount;
    }

	public DepartmentAssoc getDepartmentOf() {
		return departmentOf;
	}

	public void setDepartmentOf(DepartmentAssoc departmentOf) {
		this.departmentOf = departmentOf;
	}
    
}
