/*
 * Builds DataField models for integration tests, with random or fixed property values. newRandom
 * fills a fresh model without saving it, and newRandomAndInsert also saves it. Both go through
 * randomSetProperty, which inserts the rows the associations point to, so even the unsaved model
 * already depends on rows in the database.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DataType;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DisplayMode;
import com.mirario.eams.datawarehouse.domain.domain.model.FieldType;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecodes.domain.model.EvaFieldLevel;
import com.mirario.eams.system.basecodes.domain.model.EvaFieldLevelAssoc;

import org.springframework.beans.factory.annotation.Autowired;

@org.springframework.stereotype.Component
public class DataFieldTestFactory implements DomainTestFactory<DataField> {

    @Autowired
    private DataFieldRepository dataFieldRepository;

    @Autowired
    private com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory baseCodeTestFactory;

    @Autowired
    private DataFieldTestFactory dataFieldTestFactory;

    @Autowired
    private DatawarehouseTestFactory datawarehouseTestFactory;

    @Override
    public DataField newRandom() {
        DataField model = dataFieldRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public DataField newRandomAndInsert() {
        DataField model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    /**
     * Each call writes a blank DataField, a Datawarehouse (which inserts its own two table molds)
     * and an EvaFieldLevel base code. Repeated calls, as in the update test, add a new set each
     * time instead of reusing the earlier rows.
     */
    @Override
    public void randomSetProperty(DataField model) {
        model.setBusinessFieldName(RandomGenerator.randomStringNumeric(10));
        model.setPhysicsFieldName(RandomGenerator.randomStringNumeric(10));
        model.setRequire(RandomGenerator.nextBoolean());
        model.setOrderNo(RandomGenerator.nextLong(0, 10000));
        // The enum-valued properties are fixed, so an update leaves them as they were; only the
        // strings, booleans and numbers differ between calls.
        model.setDataType(DataType.BOOLEAN_TYPE);
        model.setDataSize(RandomGenerator.nextLong(0, 10000));
        model.setDisplayMode(DisplayMode.FIEL_CONTROL);
        model.setIsReport(RandomGenerator.nextBoolean());
        model.setIsHide(RandomGenerator.nextBoolean());
        model.setFieldType(FieldType.ENTITY_COLUMN);
        model.setDisplayWidth(RandomGenerator.nextLong(0, 10000));
        // The referenced field is saved straight from newModel without randomSetProperty. Filling
        // it the same way would create yet another referenced field on each call and never stop.
        DataField displayField = dataFieldRepository.newModel();
        displayField.saveOrUpdate();
        model.setDataFieldAssoc(new DataFieldAssoc(displayField.getId()));
        model.setDatawarehouseAssoc(new DatawarehouseAssoc(datawarehouseTestFactory.newRandomAndInsert().getId()));
        model.setFormat(RandomGenerator.randomStringNumeric(10));
        model.setEvaFieldLevelAssoc(new EvaFieldLevelAssoc(baseCodeTestFactory.newRandomAndInsert(EvaFieldLevel.class).getId()));
    }

}
