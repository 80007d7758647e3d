/*
 * Three department categories; Department keeps one in its type field, which may be null.
 */
package com.mirario.eams.system.department.domain.model;

public enum DepartmentType {

    /**
     * 学院
     */
    ACADEMY,

    /**
     * 系、部、中心、所、研究院、研究中心、室
     */
    DEPARTMENT,

    /**
     * 院办公室
     */
    ADMINISTRATIVE
}
