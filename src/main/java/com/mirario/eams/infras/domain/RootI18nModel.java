/*
 * Gives an i18n-named model its own nullable id, which decides everything else here. A null id
 * marks the model as transient, assertPersisted rejects use before an id exists, and equality and
 * hashing follow the id once one is set.
 */
package com.mirario.eams.infras.domain;

import java.util.Objects;

/**
 * Root model with i18n names. It extends I18nModel, so it carries the id, the persist state and the
 * id-based equality of RootModel itself.
 */
public abstract class RootI18nModel extends I18nModel implements PersistStateAware {

    private static final long serialVersionUID = 8126347219930470537L;

    protected Long id;

    public RootI18nModel() {
    }

    public RootI18nModel(String nameZh, String nameEn) {
        super(nameZh, nameEn);
    }

    public RootI18nModel(Long id) {
        this.id = id;
    }

    public RootI18nModel(Long id, String nameZh, String nameEn) {
        super(nameZh, nameEn);
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public boolean isTransient() {
        // Transient means only that no id has been assigned, whether by the constructor or by
        // setId.
        return this.id == null;
    }

    protected void assertPersisted() {
        if (isTransient()) {
            throw new IllegalStateException("This domain model is transient");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Two transient instances are never equal unless they are the same object. Different
        // concrete classes are never equal, even with the same id.
        if (o == null || getClass() != o.getClass() || id == null) {
            return false;
        }
        return id.equals(((RootI18nModel) o).id);
    }

    @Override
    public int hashCode() {
        // A transient instance hashes by identity and a persisted one by class and id, so the hash
        // changes when the id is assigned.
        return id == null ? System.identityHashCode(this) : Objects.hash(getClass(), id);
    }
}
