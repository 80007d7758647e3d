/*
 * Holds one changed field in final fields and compares these records by value, so equal changes
 * match in sets and maps.
 */
package com.mirario.eams.system.commonupdate;

import java.io.Serializable;
import java.util.Objects;

/**
 * One changed field: its key with the value before and after the change.
 */
public class CommonUpdateField implements Serializable {

    private static final long serialVersionUID = 4385217765311249850L;

    private final String key;

    /**
     * Serialising this object fails with NotSerializableException when the old or new value is not
     * serializable.
     */
    private final Object oldValue;

    private final Object newValue;

    public CommonUpdateField(String key, Object oldValue, Object newValue) {
        this.key = key;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public String getKey() {
        return key;
    }

    public Object getOldValue() {
        return oldValue;
    }

    public Object getNewValue() {
        return newValue;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact-class check means a subclass instance never equals an instance of this class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommonUpdateField that = (CommonUpdateField) o;
        // Objects.equals treats two nulls as equal, so ("name", null, "A") equals another ("name",
        // null, "A").
        return Objects.equals(key, that.key) && Objects.equals(oldValue, that.oldValue)
                && Objects.equals(newValue, that.newValue);
    }

    @Override
    public int hashCode() {
        // Built from the same three values as equals, so objects that are equal also have equal
        // hashes.
        return Objects.hash(key, oldValue, newValue);
    }
}
