/*
 * Contract for objects that save or update and delete themselves.
 */
package com.mirario.eams.infras.domain;

public interface PersistableEntity {

    void saveOrUpdate();

    void delete();
}
