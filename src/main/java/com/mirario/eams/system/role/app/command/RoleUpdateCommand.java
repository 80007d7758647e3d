package com.mirario.eams.system.role.app.command;

import javax.validation.constraints.NotNull;

/**
 * Input for updating a role: the save fields plus the id of the role to update.
 */
public class RoleUpdateCommand extends RoleSaveCommand {

    @NotNull
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
