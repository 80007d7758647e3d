/*
 * Creates and reads the principal layout set up at authentication: the login name is the primary
 * principal and a Principal object sits at index 1, holding account and person details. The
 * Subject overloads return null for a null or unauthenticated subject and otherwise delegate to
 * the PrincipalCollection overloads. Those overloads return null only for a null collection, and
 * they assume the two-element layout.
 */
package com.mirario.eams.security.helper;

import com.mirario.eams.security.subject.Principal;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import org.apache.shiro.subject.PrincipalCollection;
import org.apache.shiro.subject.Subject;

public class PrincipalHelper {
    
    private PrincipalHelper() {}
    
    /**
     * The ids are wrapped in association objects. The Principal stores those wrappers, and the
     * readers unwrap them again with getId.
     */
    public static Principal createPrincipal(String loginName, Long accountId, String personName, Long personId) {

        return new Principal(loginName,
                new AccountAssoc(accountId),
                personName,
                new PersonAssoc(personId));
    }
    
    public static String getLoginName(Subject subject) {
        if (subject == null) {
            return null;
        }

        // even if principals is not null, it can not indicate subject is authenticated
        if (!subject.isAuthenticated()) {
            return null;
        }

        return getLoginName(subject.getPrincipals());
    }

    public static Long getAccountId(Subject subject) {
        if (subject == null) {
            return null;
        }

        // even if principals is not null, it can not indicate subject is authenticated
        if (!subject.isAuthenticated()) {
            return null;
        }

        return getAccountId(subject.getPrincipals());
    }

    public static String getPersonName(Subject subject) {
        if (subject == null) {
            return null;
        }

        // even if principals is not null, it can not indicate subject is authenticated
        if (!subject.isAuthenticated()) {
            return null;
        }

        return getPersonName(subject.getPrincipals());
    }

    public static Long getPersonId(Subject subject) {
        if (subject == null) {
            return null;
        }

        // even if principals is not null, it can not indicate subject is authenticated
        if (!subject.isAuthenticated()) {
            return null;
        }

        return getPersonId(subject.getPrincipals());
    }

    public static String getLoginName(PrincipalCollection principals) {
        if(principals == null) {
            return null;
        }

        // This relies on the login name being added first, so it is the primary principal. If
        // another type were first, the cast would fail.
        return (String)principals.getPrimaryPrincipal();
    }

    public static Long getAccountId(PrincipalCollection principals) {
        if(principals == null) {
            return null;
        }

        // A collection with fewer than two entries throws IndexOutOfBoundsException, and a
        // non-Principal at index 1 throws ClassCastException. The same holds for the two readers
        // below.
        Principal principal = (Principal) principals.asList().get(1);

        return principal.getAccountAssoc().getId();
    }

    public static String getPersonName(PrincipalCollection principals) {
        if(principals == null) {
            return null;
        }

        Principal principal = (Principal) principals.asList().get(1);

        return principal.getPersonName();
    }

    public static Long getPersonId(PrincipalCollection principals) {
        if(principals == null) {
            return null;
        }

        Principal principal = (Principal) principals.asList().get(1);

        return principal.getPersonAssoc().getId();
    }
    
}
