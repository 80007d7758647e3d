package com.mirario.eams.infras.domain;

import java.io.Serializable;
import java.util.Objects;

/**
 * Holds the id of a root model or root DTO. Two instances are equal when they are of the same class
 * and carry the same non-null id.
 */
public abstract class BaseRootModel implements Serializable {

    private static final long serialVersionUID = -1645316458467211870L;

    protected Long id;

    public BaseRootModel() {
    }

    public BaseRootModel(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A null id equals only the same instance, so unsaved objects stay distinct in sets.
        if (o == null || getClass() != o.getClass() || id == null) {
            return false;
        }
        return id.equals(((BaseRootModel) o).id);
    }

    @Override
    public int hashCode() {
        // An unsaved instance hashes by identity, so its hash changes once an id is set; do not
        // set the id while it sits in a hash set.
        return id == null ? System.identityHashCode(this) : Objects.hash(getClass(), id);
    }
}
