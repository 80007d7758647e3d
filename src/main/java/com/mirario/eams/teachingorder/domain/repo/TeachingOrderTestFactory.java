/*
 * Spring test bean that builds teaching orders filled with random values, either unsaved or
 * already persisted, for the repository integration tests. Both creation methods start from
 * repository.newModel() and fill the fields through randomSetProperty, which the update test also
 * calls on a model it has loaded.
 */
package com.mirario.eams.teachingorder.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;
import com.mirario.eams.teachingorderrecord.domain.repo.TeachingOrderRecordTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingOrderTestFactory implements DomainTestFactory<TeachingOrder> {

    @Autowired
    private TeachingOrderRepository teachingOrderRepository;
    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;

    @Autowired
    private TeachingOrderRecordTestFactory teachingOrderRecordTestFactory;

    @Override
    public TeachingOrder newRandom() {
        TeachingOrder model = teachingOrderRepository.newModel();
        randomSetProperty(model);
        return  model;
    }

    @Override
    public TeachingOrder newRandomAndInsert() {
        // Works like newRandom but persists the model at once, for callers that need a row that
        // already exists.
        TeachingOrder model = newRandom();
        model.saveOrUpdate();
        return  model;
    }

    @Override
    public void randomSetProperty(TeachingOrder model) {
        // Inserts a new teaching order record first, so the association holds the id of a row that
        // exists. Each call adds another record, including calls made during an update.
        model.setTeachingOrderRecordAssoc(new TeachingOrderRecordAssoc(teachingOrderRecordTestFactory.newRandomAndInsert().getId()));
        model.setOrderNumber(RandomGenerator.nextLong(0L,10000L));
        model.setDepartmentCode(RandomGenerator.randomStringNumeric(10));
        model.setDepartmentName(RandomGenerator.randomStringNumeric(10));
        model.setStudentNumber(RandomGenerator.nextInt(10000));
        model.setRealNumber(RandomGenerator.nextInt(10000));
        model.setLateNumber(RandomGenerator.nextInt(10000));
    }

}
