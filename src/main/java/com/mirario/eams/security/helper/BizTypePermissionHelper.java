/*
 * Substitutes a business-type id into permission strings that contain a {biztypeid} placeholder.
 * The placeholder is matched case-insensitively. There are overloads for a single string, a single
 * Permission and a collection, and each overload builds on the one before it. Input without the
 * placeholder is returned unchanged.
 */
package com.mirario.eams.security.helper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.shiro.authz.Permission;
import org.apache.shiro.authz.permission.WildcardPermission;
import org.springframework.stereotype.Component;

@Component
public class BizTypePermissionHelper {

    private static final String BIZ_TYPE_ID_FIELD = "{biztypeid}";

    public boolean hasBizTypeIdField(String permission) {
        return StringUtils.containsIgnoreCase(permission, BIZ_TYPE_ID_FIELD);
    }

    public String populateBizTypeIdField(String permission, String bizTypeId) {
        if (this.hasBizTypeIdField(permission)) {
            // The placeholder is quoted so its braces are literal, and the (?i) flag makes it
            // case-insensitive. For example, course:{bizTypeId}:view with bizTypeId 3 becomes
            // course:3:view, and every occurrence is replaced.
            return permission.replaceAll("(?i)" + Pattern.quote(BIZ_TYPE_ID_FIELD), bizTypeId);
        } else {
            return permission;
        }
    }

    public Permission populateBizTypeIdField(Permission permission, String bizTypeId) {
        String permissionString = permission.toString();
        // The check uses the permission's string form. A new WildcardPermission is built only when
        // a substitution happens; otherwise the same instance is returned.
        if (this.hasBizTypeIdField(permissionString)) {
            return new WildcardPermission(this.populateBizTypeIdField(permissionString, bizTypeId));
        } else {
            return permission;
        }
    }

    public List<Permission> populateBizTypeIdField(Collection<Permission> permissions, String bizTypeId) {
        // The output has the same size and order as the input, one entry per permission.
        List<Permission> mPermissions = new ArrayList<>(permissions.size());

        for (Permission permission : permissions) {
            mPermissions.add(this.populateBizTypeIdField(permission, bizTypeId));
        }

        return mPermissions;
    }

}
