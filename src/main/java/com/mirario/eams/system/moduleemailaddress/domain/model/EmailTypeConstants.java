/*
 * String codes for a module email address's type, stored as its type value.
 */
package com.mirario.eams.system.moduleemailaddress.domain.model;

public class EmailTypeConstants {
    /** 类型 - 部门 */
    public static final String DEPARTMENT = "DEPARTMENT";
    /** 类型 - 自定义 */
    public static final String CUSTOM = "CUSTOM";

    private EmailTypeConstants(){}
}
