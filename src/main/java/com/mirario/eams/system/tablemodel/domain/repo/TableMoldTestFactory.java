/*
 * Builds TableMold instances with random property values for tests, either unsaved or already
 * persisted. newRandom takes a fresh model from the repository and fills it through
 * randomSetProperty, and newRandomAndInsert then saves that model with saveOrUpdate.
 * randomSetProperty also works on a loaded model to change it before an update.
 */
package com.mirario.eams.system.tablemodel.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/** 表单模型测试工厂 */
@Component
public class TableMoldTestFactory implements DomainTestFactory<TableMold> {

    @Autowired
    private TableMoldRepository tableMoldRepository;

    @Override
    public TableMold newRandom() {
        TableMold model = tableMoldRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public TableMold newRandomAndInsert() {
        TableMold model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(TableMold model) {
        // The three text fields each get a new RandomGenerator value with length argument 10, and
        // the enabled flag is random too, so either boolean may be written.
        model.setCode(RandomGenerator.randomStringNumeric(10));
        model.setNameZh(RandomGenerator.randomStringNumeric(10));
        model.setNameEn(RandomGenerator.randomStringNumeric(10));
        model.setEnabled(RandomGenerator.nextBoolean());
    }

}
