/*
 * Singleton helper that asks a Shiro Subject about several permissions at once, returning true at
 * the first one granted and false when none is, including for an empty collection or no arguments.
 */
package com.mirario.eams.infras.shiro;

import java.util.Collection;

import org.apache.shiro.authz.Permission;
import org.apache.shiro.subject.Subject;

public class SubjectUtils {

	public static final SubjectUtils INSTANCE = new SubjectUtils();

	private SubjectUtils() {
		super();
	}

	public boolean isPermittedAny(Subject subject, Collection<Permission> permissions) {
		for (Permission permission : permissions) {
			if (subject.isPermitted(permission)) {
				return true;
			}
		}
		return false;
	}

	public boolean isPermittedAny(Subject subject, String... permissions) {
		for (String permission : permissions) {
			if (subject.isPermitted(permission)) {
				return true;
			}
		}
		return false;
	}

}
