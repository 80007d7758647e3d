/*
 * Produces TableMoldAuthority models for tests, each tied to a table mold that
 * TableMoldTestFactory inserts. newRandom takes an empty model from the repository and fills it
 * through randomSetProperty. newRandomAndInsert saves the filled model.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldTestFactory;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthority;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TableMoldAuthorityTestFactory implements DomainTestFactory<TableMoldAuthority> {

    @Autowired
    private TableMoldAuthorityRepository tableMoldAuthorityRepository;

    @Autowired
    private TableMoldTestFactory tableMoldTestFactory;

    @Override
    public TableMoldAuthority newRandom() {
        // Even without saving this model, the call inserts one table mold, because
        // randomSetProperty needs its id.
        TableMoldAuthority model = tableMoldAuthorityRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public TableMoldAuthority newRandomAndInsert() {
        TableMoldAuthority model = this.newRandom();
        // Saved after randomSetProperty, so the stored row already references an existing table
        // mold.
        model.saveOrUpdate();

        return model;
    }

    /**
     * The referenced table mold is inserted first, so the association holds a real id.
     */
    @Override
    public void randomSetProperty(TableMoldAuthority model) {
        model.setTableMoldAssoc(new TableMoldAssoc(tableMoldTestFactory.newRandomAndInsert().getId()));
    }

}
