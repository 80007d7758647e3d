/*
 * Immutable pair of key and permission code that sorts and compares on both fields together, so
 * compareTo returns 0 exactly when equals is true and sorted sets drop only the pairs equals calls
 * duplicates.
 */
package com.mirario.eams.system.role.app.dto;

import java.util.Comparator;
import java.util.Objects;

/**
 * One grantable button of a menu; ordered by key, then permission code, for AuthzMenuDto's TreeSet.
 */
public class AuthzButtonDto implements Comparable<AuthzButtonDto> {

    /**
     * Nulls sort before any string instead of throwing; e.g. (null, "a") precedes ("b", null), and
     * ("b", "a") precedes ("b", "c").
     */
    private static final Comparator<AuthzButtonDto> ORDER = Comparator
            .comparing(AuthzButtonDto::getKey, Comparator.nullsFirst(Comparator.naturalOrder()))
            .thenComparing(AuthzButtonDto::getPermCode, Comparator.nullsFirst(Comparator.naturalOrder()));

    private final String key;

    private final String permCode;

    public AuthzButtonDto(String key, String permCode) {
        this.key = key;
        this.permCode = permCode;
    }

    public String getKey() {
        return key;
    }

    public String getPermCode() {
        return permCode;
    }

    @Override
    public int compareTo(AuthzButtonDto o) {
        return ORDER.compare(this, o);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthzButtonDto)) {
            return false;
        }
        AuthzButtonDto that = (AuthzButtonDto) o;
        return Objects.equals(key, that.key) && Objects.equals(permCode, that.permCode);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, keeping the equals/hashCode contract.
        return Objects.hash(key, permCode);
    }
}
