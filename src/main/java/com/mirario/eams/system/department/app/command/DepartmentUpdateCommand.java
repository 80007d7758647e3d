package com.mirario.eams.system.department.app.command;

import javax.validation.constraints.NotNull;

/**
 * Input for updating a department: the save fields plus the id of the department.
 */
public class DepartmentUpdateCommand extends DepartmentSaveCommand {

    /**
     * Must be present. executeUpdate loads the department to change by this id, not by any path
     * value.
     */
    @NotNull
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
