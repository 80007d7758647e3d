package com.mirario.eams.infras.domain;

/**
 * Reference to a root entity by its id.
 *
 * @param <R>
 */
public interface Association<R extends RootEntity<R>> extends ValueObject {

    /**
     * The id of the referenced root entity. Repositories reject associations whose id is null.
     */
    Long getId();
}
