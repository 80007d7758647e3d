/*
 * Spring component that builds DataDisplay models with random values for tests. newRandom takes a
 * blank model from DataDisplayRepository and fills it through randomSetProperty, and
 * newRandomAndInsert also saves it. A DataDisplay refers to a parent display and an index, so each
 * fill first inserts one row through each of the other two factories. It keeps only their ids,
 * wrapped in assoc objects.
 */
package com.mirario.eams.datadisplay.domain.repo;

import com.mirario.eams.datadisplay.domain.model.DataDisplay;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.datadisplayparent.domain.repo.DataDisplayParentTestFactory;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.teachingreport.coredata.domain.repo.TeachingCoreDataTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * DataDisplayRepository test data factory.
 *
 */
@Component
public class DataDisplayTestFactory implements DomainTestFactory<DataDisplay> {

    @Autowired
    private DataDisplayRepository dataDisplayRepository;

    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;

    /**
     * Supplies the saved parent rows that each new DataDisplay points to.
     */
    @Autowired
    private DataDisplayParentTestFactory dataDisplayParentTestFactory;

    @Autowired
    private TeachingCoreDataTestFactory teachingCoreDataTestFactory;

    @Override
    public DataDisplay newRandom() {
        DataDisplay model = dataDisplayRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public DataDisplay newRandomAndInsert() {
        DataDisplay model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(DataDisplay model) {
                        // Type and orders both come from nextLong(0, 10000). The string fields use
                        // randomStringNumeric(10).
                        model.setType(RandomGenerator.nextLong(0, 10000));
                        // The parent row is saved here, before this model is, so the id it refers
                        // to already exists when the DataDisplay row is written.
                        model.setParentDisplayAssoc(new DataDisplayParentAssoc(dataDisplayParentTestFactory.newRandomAndInsert().getId()));
                        // The index assoc takes the id of a newly inserted TeachingCoreData row.
                        model.setIndexsAssoc(new IndexsAssoc(teachingCoreDataTestFactory.newRandomAndInsert().getId()));
                        // A random boolean, so an update that re-randomizes may leave changeTrend
                        // as it was.
                        model.setChangeTrend(RandomGenerator.nextBoolean());
                        model.setWarningValue(RandomGenerator.randomStringNumeric(10));
                        model.setOrders(RandomGenerator.nextLong(0, 10000));
                        model.setExt1(RandomGenerator.randomStringNumeric(10));
                        model.setExt2(RandomGenerator.randomStringNumeric(10));
                        model.setExt3(RandomGenerator.randomStringNumeric(10));
                }

}
