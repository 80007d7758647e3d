package com.mirario.eams.infras.domain;

/**
 * Decides whether the repository inserts or updates this entity.
 */
public interface PersistStateAware {

    /**
     * if true the entity is transient and insert will be used on repository otherwise the entity is persisted and
     * update will be used on repository
     */
    boolean isTransient();
}
