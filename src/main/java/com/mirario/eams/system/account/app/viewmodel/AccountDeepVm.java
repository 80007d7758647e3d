/*
 * Account view that extends the flat AccountVm with the linked person, role sets and departments.
 * The Orika rules leave the three role sets empty, and AccountDeepVmFactoryImpl fills all four
 * sets and the person afterwards. Each set starts empty, so the id getters below work on an
 * account with no links.
 */
package com.mirario.eams.system.account.app.viewmodel;

import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.system.department.app.viewmodel.DepartmentDeepVm;
import com.mirario.eams.system.person.app.viewmodel.PersonDeepVm;
import com.mirario.eams.system.role.app.viewmodel.RoleVm;

import java.util.HashSet;
import java.util.Set;

public class AccountDeepVm extends AccountVm {

    private static final long serialVersionUID = -2528362233618556630L;

    private PersonDeepVm person;
    /**
     * 成员所属权限组
     */
    private Set<RoleVm> memberOf = new HashSet<>();
    /**
     * 管理所属权限组
     */
    private Set<RoleVm> adminOf = new HashSet<>();
    /**
     * 授权所属权限组
     */
    private Set<RoleVm> granterOf = new HashSet<>();
    /**
     * 所属院系
     */
    private Set<DepartmentDeepVm> departmentOf = new HashSet<>();


    public Set<RoleVm> getMemberOf() {
        return memberOf;
    }

    public void setMemberOf(Set<RoleVm> memberOf) {
        this.memberOf = memberOf;
    }

    public Set<RoleVm> getAdminOf() {
        return adminOf;
    }

    public void setAdminOf(Set<RoleVm> adminOf) {
        this.adminOf = adminOf;
    }

    public Set<RoleVm> getGranterOf() {
        return granterOf;
    }

    public void setGranterOf(Set<RoleVm> granterOf) {
        this.granterOf = granterOf;
    }

    /**
     * Reduces a role set to its members' ids through RootHelper.collectIds, giving the ids without
     * the full role views; the department getter below works the same way.
     */
    public Set<Long> getGranterOfIds() {
        return RootHelper.collectIds(this.getGranterOf());
    }

    public Set<Long> getAdminOfIds() {
        return RootHelper.collectIds(this.getAdminOf());
    }

    public Set<Long> getMemberOfIds() {
        return RootHelper.collectIds(this.getMemberOf());
    }

    public Set<Long> getDepartmentOfIds() {
        return RootHelper.collectIds(this.getDepartmentOf());
    }

    public Set<DepartmentDeepVm> getDepartmentOf() {
        return departmentOf;
    }

    public void setDepartmentOf(Set<DepartmentDeepVm> departmentOf) {
        this.departmentOf = departmentOf;
    }

    public PersonDeepVm getPerson() {
        return person;
    }

    public void setPerson(PersonDeepVm person) {
        this.person = person;
    }

}
