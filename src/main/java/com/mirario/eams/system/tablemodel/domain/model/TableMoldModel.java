/*
 * Table-type domain object that persists and removes itself through a repository, which the caller
 * must inject with setTableMoldRepository before calling saveOrUpdate or delete, or those calls
 * hit a null field.
 */
package com.mirario.eams.system.tablemodel.domain.model;

import com.mirario.eams.infras.domain.RootI18nCodeModel;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;

/**
 * 表类型
 */
public class TableMoldModel extends RootI18nCodeModel implements TableMold {

    private static final long serialVersionUID = 6601318853651813342L;

    protected boolean enabled;

    /**
     * Transient, so it is not serialized with the model and must be set again after
     * deserialization.
     */
    protected transient TableMoldRepository tableMoldRepository;

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void saveOrUpdate() {
        tableMoldRepository.insertOrUpdate(this);
    }

    @Override
    public void delete() {
        // The inherited persisted check runs first, so the repository only sees models that pass
        // it.
        assertPersisted();
        tableMoldRepository.delete(this);
    }

    public void setTableMoldRepository(TableMoldRepository tableMoldRepository) {
        this.tableMoldRepository = tableMoldRepository;
    }
}
