/*
 * The default Account implementation. It stores account state and role/department sets, and
 * answers derived queries through repositories and a permission-code retriever supplied by
 * setters. Those collaborators are transient, so they are left out of serialization. After
 * deserialization, or before injection, they are null, and the repository-backed methods throw
 * NullPointerException. The account whose id equals 1 is treated as root: it receives every role
 * and department instead of its own sets.
 */
package com.mirario.eams.system.account.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.permcode.AccountPermCodeRetriever;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.role.domain.repo.RoleRepository;
import com.mirario.eams.system.security.Identity;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;

public class AccountModel extends RootModel implements Account {

    private static final long serialVersionUID = 2120617984160656441L;

    /**
     * Root status depends only on the id, not on any role membership.
     */
    private static final Long ROOT_ID = 1L;

    private PersonAssoc personAssoc;
    private String loginName;
    /**
     * Only the model exposes this field; the Account interface offers only the plain-password
     * accessors.
     */
    private String password;
    private String plainPassword;
    private boolean verified;
    private boolean enabled;
    private Date expirationDate;
    private Date createdAt;

    /**
     * These sets start empty so a new model returns empty sets rather than null. The setters can
     * replace them with anything, including null.
     */
    private Set<DepartmentAssoc> departmentOf = new HashSet<>();

    private Set<RoleAssoc> memberOf = new HashSet<>();
    private Set<RoleAssoc> adminOf = new HashSet<>();
    private Set<RoleAssoc> granterOf = new HashSet<>();

    private Object subContent;

    @Override
    public Object getSubContent() {
        return subContent;
    }

    @Override
    public void setSubContent(Object subContent) {
        this.subContent = subContent;
    }

    protected transient AccountRepository accountRepository;
    protected transient RoleRepository roleRepository;
    protected transient DepartmentRepository departmentRepository;
    protected transient BizTypeRepository bizTypeRepository;

    protected transient Set<DataPermission> dataPermissionCache = null;

    protected transient AccountPermCodeRetriever accountPermCodeRetriever;

    /**
     * ROOT_ID.equals handles null safely. isRoot(1L) is true, while isRoot(null) is false, so an
     * unsaved account with no id is never root.
     */
    public static boolean isRoot(Long accountId) {
        return ROOT_ID.equals(accountId);
    }

    @Override
    public boolean isRoot() {
        return isRoot(this.getId());
    }

    @Override
    public String getPlainPassword() {
        return plainPassword;
    }

    @Override
    public Set<RoleAssoc> getGrantableRoles() {
        // Root gets a set built by the repository. Every other account gets its live granterOf
        // set, so changes to the result change the account.
        if (this.isRoot()) {
            return roleRepository.getAllAssocs();
        }
        return this.granterOf;
    }

    @Override
    public Set<RoleAssoc> getManagableRoles() {
        if (this.isRoot()) {
            return roleRepository.getAllAssocs();
        }
        return this.adminOf;
    }

    @Override
    public boolean isExpired() {
        // A null date means the account never expires. Otherwise it is expired once the date lies
        // before the current instant: yesterday gives true, tomorrow gives false.
        return expirationDate == null ? false : expirationDate.before(new Date());
    }

    @Override
    public List<Identity> getRoleIdentities() {
        // The repository decides the list order, and that order determines the default returned by
        // getDefaultRoleIdentity.
        return roleRepository.getIdentities(this.getMemberOf());
    }

    @Override
    public List<BizType> getRoleBizTypes() {
        return roleRepository.getBizTypes(this.getMemberOf());
    }

    @Override
    public Identity getDefaultRoleIdentity() {
        // The default is simply the first entry. CollectionUtils.isEmpty treats a null list like
        // an empty one, so both yield null.
        List<Identity> roleIdentities = this.getRoleIdentities();
        if (CollectionUtils.isEmpty(roleIdentities)) {
            return null;
        }
        return roleIdentities.get(0);
    }

    @Override
    public BizType getDefaultRoleBizType() {
        // This follows the same first-entry rule as the identity default: null or empty gives
        // null.
        List<BizType> roleBizTypes = getRoleBizTypes();
        if (CollectionUtils.isEmpty(roleBizTypes)) {
            return null;
        }
        return roleBizTypes.get(0);
    }

    @Override
    public Set<String> getPermissions() {
        // Permission codes come from memberOf alone; unlike roles and departments, root gets no
        // widening here.
        return accountPermCodeRetriever.getPermCodes(this.getMemberOf());
    }

    @Override
    public Set<DepartmentAssoc> getDepartments() {
        // For root, a fresh set of new DepartmentAssoc objects is built on every call, so edits to
        // it are not kept. Other accounts get the live departmentOf set.
        if (this.isRoot()) {
            return departmentRepository.getAll().stream()
                    .map(d -> new DepartmentAssoc(d.getId()))
                    .collect(Collectors.toSet());
        }
        return departmentOf;
    }

    @Override
    public Set<DepartmentAssoc> getDepartmentOf() {
        return departmentOf;
    }

    @Override
    public void setDepartmentOf(Set<DepartmentAssoc> departmentOf) {
        this.departmentOf = departmentOf;
    }

    @Override
    public String getLoginName() {
        return loginName;
    }

    @Override
    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    /**
     * This accessor is not part of Account, so it is visible only through the concrete type.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public boolean isVerified() {
        return verified;
    }

    @Override
    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    @Override
    public Date getExpirationDate() {
        return expirationDate;
    }

    @Override
    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public PersonAssoc getPersonAssoc() {
        return personAssoc;
    }

    @Override
    public void setPersonAssoc(PersonAssoc personAssoc) {
        this.personAssoc = personAssoc;
    }

    @Override
    public Set<RoleAssoc> getMemberOf() {
        return memberOf;
    }

    @Override
    public void setMemberOf(Set<RoleAssoc> memberOf) {
        this.memberOf = memberOf;
    }

    @Override
    public Set<RoleAssoc> getAdminOf() {
        return adminOf;
    }

    @Override
    public void setAdminOf(Set<RoleAssoc> adminOf) {
        this.adminOf = adminOf;
    }

    @Override
    public Set<RoleAssoc> getGranterOf() {
        return granterOf;
    }

    @Override
    public void setGranterOf(Set<RoleAssoc> granterOf) {
        this.granterOf = granterOf;
    }

    @Override
    public void setPlainPassword(String plainPassword) {
        this.plainPassword = plainPassword;
    }

    /**
     * These setters inject collaborators and must run before any method that calls a repository or
     * the retriever.
     */
    public void setAccountRepository(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    public void setRoleRepository(RoleRepository roleRepository) {
        this.roleRepository = roleRepository;
    }

    public void setDepartmentRepository(DepartmentRepository departmentRepository) {
        this.departmentRepository = departmentRepository;
    }

    public void setBizTypeRepository(BizTypeRepository bizTypeRepository) {
        this.bizTypeRepository = bizTypeRepository;
    }

    public void setAccountPermCodeRetriever(AccountPermCodeRetriever accountPermCodeRetriever) {
        this.accountPermCodeRetriever = accountPermCodeRetriever;
    }

}
