/*
 * Contract for saving-or-updating or deleting many PersistableEntity instances in one call, with
 * each operation offered for a collection and for varargs.
 */
package com.mirario.eams.infras.domain.service;

import com.mirario.eams.infras.domain.PersistableEntity;

import java.util.Collection;

public interface PersistableEntityTxHelper {

    void batchSaveOrUpdate(Collection<PersistableEntity> persistableEntities);

    void batchSaveOrUpdate(PersistableEntity... persistableEntities);

    void batchDelete(Collection<PersistableEntity> persistableEntities);

    void batchDelete(PersistableEntity... persistableEntities);
}
