/*
 * Supplies Datawarehouse models for integration tests. newRandom fills a new model through
 * randomSetProperty without saving it, and newRandomAndInsert also saves it. Filling the model
 * inserts table molds, so rows are written even on the unsaved path. DataFieldTestFactory calls
 * newRandomAndInsert here to back its warehouse association.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.StatisticalTimeType;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecodes.domain.model.TableTypeAssoc;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldTestFactory;

import org.springframework.beans.factory.annotation.Autowired;

@org.springframework.stereotype.Component
public class DatawarehouseTestFactory implements DomainTestFactory<Datawarehouse> {

    @Autowired
    private DatawarehouseRepository datawarehouseRepository;

    /**
     * Used only to insert the table molds whose ids feed both associations.
     */
    @Autowired
    private TableMoldTestFactory tableMoldTestFactory;

    @Override
    public Datawarehouse newRandom() {
        Datawarehouse model = datawarehouseRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public Datawarehouse newRandomAndInsert() {
        Datawarehouse model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    /**
     * Each call inserts two separate TableMold rows, one for each association, rather than one row
     * shared by both. The names are random, and the statistical time is the same on every call.
     */
    @Override
    public void randomSetProperty(Datawarehouse model) {
        model.setBusinessTableName(RandomGenerator.randomStringNumeric(10));
        model.setPhysicsTableName(RandomGenerator.randomStringNumeric(10));
        // Both associations take the id of a TableMold inserted here.
        model.setTableTypeAssoc(new TableTypeAssoc(tableMoldTestFactory.newRandomAndInsert().getId()));
        model.setStatisticalTime(StatisticalTimeType.POINT_OF_TIME);
        model.setTableMoldAssoc(new TableMoldAssoc(tableMoldTestFactory.newRandomAndInsert().getId()));
    }

}
