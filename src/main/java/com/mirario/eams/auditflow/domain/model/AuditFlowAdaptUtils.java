/*
 * Turns person, role and department associations into id strings with a one-letter prefix, which
 * AuditFlowTaskDef uses for task assignees and candidate lists; a null association gives an empty
 * string.
 */
package com.mirario.eams.auditflow.domain.model;

import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

public class AuditFlowAdaptUtils {
    
    private AuditFlowAdaptUtils() {
    }

    public static String convert(PersonAssoc personAssoc){
        if (personAssoc == null) {
            return "";
        }
        // The prefix keeps the kinds apart: id 7 gives "P7" here but "R7" for a role and "D7" for
        // a department.
        return "P" + personAssoc.getId().toString();
    }

    public static String convert(RoleAssoc roleAssoc){
        if (roleAssoc == null) {
            return "";
        }
        return "R" + roleAssoc.getId().toString();
    }

    public static String convert(DepartmentAssoc departmentAssoc){
        if (departmentAssoc == null) {
            return "";
        }
        return "D" + departmentAssoc.getId().toString();
    }

}
