/*
 * Abstract base model that counts an instance as transient while its id is null, and lets
 * subclasses guard work that needs a stored entity.
 */
package com.mirario.eams.infras.domain;

import java.io.Serializable;

public abstract class RootModel extends BaseRootModel implements PersistStateAware, Serializable {

    private static final long serialVersionUID = 6418669085182751975L;

    public RootModel() {
        super();
    }

    public RootModel(Long id) {
        super(id);
    }


    @Override
    public boolean isTransient() {
        return this.id == null;
    }

    /**
     * Throws IllegalStateException while id is null; call it before logic that requires a
     * persisted model.
     */
    protected void assertPersisted() {
        if (isTransient()) {
            throw new IllegalStateException("This domain model is transient");
        }
    }

}
