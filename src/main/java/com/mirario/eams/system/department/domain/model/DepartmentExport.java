package com.mirario.eams.system.department.domain.model;

import lombok.Getter;
import lombok.Setter;

/**
 * One row of the department export; type holds the DepartmentType name and isTeaching "1" or "0"
 * until the exporter turns them into labels.
 */
@Getter
@Setter
public class DepartmentExport {

    /**
     * Fields are read by name during export. Their names must match the listColumn entries in
     * DepartmentController.
     */
    private String departmentName;

    private String departmentCode;

    private String parentName;

    private String type;

    private String isTeaching;

}
