/*
 * Spring test bean that makes teaching order records with random school year and batch values,
 * either unsaved through newRandom or persisted through newRandomAndInsert. The teaching order
 * factory uses newRandomAndInsert to get a record it can link to.
 */
package com.mirario.eams.teachingorderrecord.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecord;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingOrderRecordTestFactory implements DomainTestFactory<TeachingOrderRecord> {

    @Autowired
    private TeachingOrderRecordRepository teachingOrderRecordRepository;
    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;

    @Override
    public TeachingOrderRecord newRandom() {
        TeachingOrderRecord model = teachingOrderRecordRepository.newModel();
        randomSetProperty(model);
        return  model;
    }

    @Override
    public TeachingOrderRecord newRandomAndInsert() {
        TeachingOrderRecord model = newRandom();
        model.saveOrUpdate();
        return  model;
    }

    @Override
    public void randomSetProperty(TeachingOrderRecord model) {
        // Both fields are overwritten on every call, which lets testUpdate reuse this method on a
        // record it has loaded.
        model.setSchoolYear(RandomGenerator.randomStringNumeric(10));
        model.setBatch(RandomGenerator.randomStringNumeric(10));
    }

}
