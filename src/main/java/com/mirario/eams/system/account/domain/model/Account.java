/*
 * 帐号根实体的契约 (contract for the account root entity). It pairs plain stored state (login name,
 * enabled and verified flags, expiration and creation dates, a person link, an opaque sub-content
 * object) with three role sets and a department set. It also exposes derived queries that the
 * implementation answers from those sets. AccountModel computes grantable roles, manageable roles,
 * role identities, business types and permission codes from memberOf, adminOf and granterOf. It
 * widens roles and departments to everything for the root account.
 */
package com.mirario.eams.system.account.domain.model;

import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.security.Identity;

import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * 
 * 帐号基类
 *
 */
public interface Account extends RootEntity<Account> {

    /**
     * 
     * @return 明文密码
     */
    public String getPlainPassword();

    public void setPlainPassword(String plainPassword);

    public Set<RoleAssoc> getGrantableRoles();

    /**
     * In AccountModel, the root account gets every role here; any other account gets its adminOf
     * set, and getGrantableRoles likewise falls back to granterOf.
     */
    public Set<RoleAssoc> getManagableRoles();

    public boolean isRoot();

    public boolean isExpired();

    public List<Identity> getRoleIdentities();

    public List<BizType> getRoleBizTypes();

    public Identity getDefaultRoleIdentity();

    public BizType getDefaultRoleBizType();

    public Set<String> getPermissions();

    /**
     * This differs from getDepartmentOf: in AccountModel only this method widens to all
     * departments for the root account, while getDepartmentOf always returns the stored set.
     */
    public Set<DepartmentAssoc> getDepartments();

    public Set<DepartmentAssoc> getDepartmentOf();

    public void setDepartmentOf(Set<DepartmentAssoc> departments);

    public String getLoginName();

    public void setLoginName(String loginName);

    public boolean isEnabled();

    public void setEnabled(boolean enabled);

    public boolean isVerified();

    public void setVerified(boolean verified);

    public Date getExpirationDate();

    public void setExpirationDate(Date expirationDate);

    public Date getCreatedAt();

    public void setCreatedAt(Date createdAt);

    public PersonAssoc getPersonAssoc();

    public void setPersonAssoc(PersonAssoc personAssoc);

    public Set<RoleAssoc> getMemberOf();

    public void setMemberOf(Set<RoleAssoc> memberOf);

    public Set<RoleAssoc> getAdminOf();

    public void setAdminOf(Set<RoleAssoc> adminOf);

    public Set<RoleAssoc> getGranterOf();

    public void setGranterOf(Set<RoleAssoc> granterOf);

    public Object getSubContent();

    public void setSubContent(Object subContent);

}
