package com.mirario.eams.infras.domain;

import java.io.Serializable;
import java.util.Objects;

/**
 * Immutable base of the association classes: the referenced root's id. Two associations are equal
 * when they are of the same class and hold the same id.
 */
public abstract class AssociationBase implements Serializable {

    /**
     * Fixed serial id, so serialized associations keep reading after unrelated edits to the class.
     */
    private static final long serialVersionUID = 5307915431620398812L;

    private final Long id;

    public AssociationBase(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Objects.equals treats two null ids as equal, so two id-less associations of one class
        // are equal, unlike BaseRootModel.
        return Objects.equals(id, ((AssociationBase) o).id);
    }

    @Override
    public int hashCode() {
        // The class is hashed along with the id, which keeps the hash consistent with equals.
        return Objects.hash(getClass(), id);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + id + ")";
    }
}
