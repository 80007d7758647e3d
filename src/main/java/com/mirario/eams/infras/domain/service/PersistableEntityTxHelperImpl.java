/*
 * Spring component that runs each batch inside one transaction, calling saveOrUpdate or delete on
 * every entity in iteration order; an empty input does nothing.
 */
package com.mirario.eams.infras.domain.service;

import com.mirario.eams.infras.domain.PersistableEntity;

import java.util.Collection;

import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class PersistableEntityTxHelperImpl implements PersistableEntityTxHelper {

    /**
     * When called through the Spring proxy, a RuntimeException from any entity rolls back the work
     * of the ones before it; a null element throws NullPointerException partway through the loop.
     */
    @Transactional
    @Override
    public void batchSaveOrUpdate(Collection<PersistableEntity> persistableEntities) {
        for (PersistableEntity persistableEntity : persistableEntities) {
            persistableEntity.saveOrUpdate();
        }
    }

    @Transactional
    @Override
    public void batchSaveOrUpdate(final PersistableEntity... persistableEntities) {
        for (PersistableEntity persistableEntity : persistableEntities) {
            persistableEntity.saveOrUpdate();
        }
    }

    @Transactional
    @Override
    public void batchDelete(Collection<PersistableEntity> persistableEntities) {
        for (PersistableEntity persistableEntity : persistableEntities) {
            persistableEntity.delete();
        }
    }

    @Transactional
    @Override
    public void batchDelete(PersistableEntity... persistableEntities) {
        for (PersistableEntity persistableEntity : persistableEntities) {
            persistableEntity.delete();
        }
    }
}
