/*
 * A generic value object for a data grant: a set of items plus an allowAll flag. isEmpty is true
 * only when nothing is granted. equals and hashCode compare the concrete class, the flag and the
 * items, so identical grants collapse to one element in a set.
 */
package com.mirario.eams.system.account.domain.model;

import com.mirario.eams.infras.domain.ValueObject;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

public abstract class DataPermission<T> implements ValueObject {

    private static final long serialVersionUID = 3499924267310645014L;

    /**
     * The two-argument constructor may store null here; isEmpty, equals and hashCode all handle a
     * null set.
     */
    private Set<T> items = new HashSet<>();
    private boolean allowAll;

    public DataPermission() {

    }

    public DataPermission(Set<T> items, boolean allowAll) {
        this.items = items;
        this.allowAll = allowAll;
    }

    public Set<T> getItems() {
        return items;
    }

    public boolean isAllowAll() {
        return allowAll;
    }

    public boolean isEmpty() {
        // With allowAll true and no items, the result is not empty. With allowAll false and one
        // item, it is not empty. Only false with a null or empty set gives true.
        if (!this.allowAll && CollectionUtils.isEmpty(this.items)) {
            return true;
        }
        return false;
    }

    /**
     * 重写equals和hashCode方法，这样的话，在一个set中保存DepartmentPermission对象
     * 只保存一个departmentPermission
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because getClass is compared, two different subclasses with the same items and flag are
        // never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DataPermission<?> that = (DataPermission<?>) o;

        if (allowAll != that.allowAll) {
            return false;
        }
        return items != null ? items.equals(that.items) : that.items == null;
    }

    @Override
    public int hashCode() {
        // The hash combines the items hash with the flag, so it stays consistent with equals.
        // Changing items after adding the object to a hash set changes its hash.
        int result = items != null ? items.hashCode() : 0;
        result = 31 * result + (allowAll ? 1 : 0);
        return result;
    }

}
