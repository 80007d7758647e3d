/*
 * Input for creating an account: a required login name and plain password, flags that default to
 * enabled and not verified, a creation time set when the command is built, and role and department
 * sets. Every collection and the nested PersonSaveCommand are created up front, so their getters
 * return non-null values until a setter replaces them.
 */
package com.mirario.eams.system.account.app.command;

import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.person.app.command.PersonSaveCommand;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.NotNull;

import org.springframework.format.annotation.DateTimeFormat;

public class AccountSaveCommand {

    @NotNull
    private String loginName;

    @NotNull
    private String plainPassword;

    private boolean enabled = true;

    private PersonAssoc person;

    private boolean verified = false;

    /**
     * The value is parsed from year-month-day text with no time part, so the resulting Date
     * carries no time of day from the input.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date expirationDate;

    /**
     * The time is set at construction, not at save, so a command built well before it is saved
     * carries the earlier time unless setCreateAt overrides it.
     */
    private Date createAt = new Date();


    private PersonSaveCommand personInfo = new PersonSaveCommand();


    @NotNull
    private Set<RoleAssoc> memberOf = new HashSet<RoleAssoc>();

    @NotNull
    private Set<DepartmentAssoc> departmentOf = new HashSet<DepartmentAssoc>();

    private Set<RoleAssoc> granterOf = new HashSet<RoleAssoc>();

    private Set<RoleAssoc> adminOf = new HashSet<RoleAssoc>();

    public AccountSaveCommand() {
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPlainPassword() {
        return plainPassword;
    }

    public void setPlainPassword(String plainPassword) {
        this.plainPassword = plainPassword;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public PersonAssoc getPerson() {
        return person;
    }

    public void setPerson(PersonAssoc person) {
        this.person = person;
    }

    public boolean isVerified() {
        return verified;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(Date expirationDate) {
        this.expirationDate = expirationDate;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public Set<RoleAssoc> getMemberOf() {
        return memberOf;
    }

    public void setMemberOf(Set<RoleAssoc> memberOf) {
        this.memberOf = memberOf;
    }

    public Set<RoleAssoc> getGranterOf() {
        return granterOf;
    }

    public void setGranterOf(Set<RoleAssoc> granterOf) {
        this.granterOf = granterOf;
    }

    public Set<RoleAssoc> getAdminOf() {
        return adminOf;
    }

    public void setAdminOf(Set<RoleAssoc> adminOf) {
        this.adminOf = adminOf;
    }

    public Set<DepartmentAssoc> getDepartmentOf() {
        return departmentOf;
    }

    public void setDepartmentOf(Set<DepartmentAssoc> departmentOf) {
        this.departmentOf = departmentOf;
    }

    public PersonSaveCommand getPersonInfo() {
       return personInfo;
    }

    public void setPersonInfo(PersonSaveCommand personInfo) {
        this.personInfo = personInfo;
    }
}
