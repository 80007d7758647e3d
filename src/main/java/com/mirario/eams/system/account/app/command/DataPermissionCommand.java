/*
 * Pairs one business type with the departments granted for it. @Valid cascades validation into
 * both, and departments starts empty. With no equals or hashCode of its own, sets hold these
 * entries by identity.
 */
package com.mirario.eams.system.account.app.command;

import java.util.HashSet;
import java.util.Set;

import javax.validation.Valid;

public class DataPermissionCommand {

    @Valid
    private BizTypePermCommand bizType;

    @Valid
    private Set<DepartPermCommand> departments = new HashSet<>();

    public BizTypePermCommand getBizType() {
        return bizType;
    }

    public void setBizType(BizTypePermCommand bizType) {
        this.bizType = bizType;
    }

    public Set<DepartPermCommand> getDepartments() {
        return departments;
    }

    public void setDepartments(Set<DepartPermCommand> departments) {
        this.departments = departments;
    }
}
