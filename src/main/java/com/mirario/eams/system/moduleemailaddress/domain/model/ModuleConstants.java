/*
 * Module code strings used as the module of a module email address.
 */
package com.mirario.eams.system.moduleemailaddress.domain.model;

public class ModuleConstants {
    /** 学生异动 */
    public static final String STUDENT_ALTERATION = "STUDENT_ALTERATION";

    private ModuleConstants(){}
}
