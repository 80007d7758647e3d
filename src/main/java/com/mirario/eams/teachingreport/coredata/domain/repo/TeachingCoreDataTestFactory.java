/*
 * Produces TeachingCoreData entities with random contents for TeachingCoreDataRepositoryIT.
 * newRandom leaves the model unsaved, newRandomAndInsert also calls saveOrUpdate, and
 * randomSetProperty fills the fields for both and for testUpdate.
 */
package com.mirario.eams.teachingreport.coredata.domain.repo;

import com.mirario.eams.coredata.domain.model.TeachingCoreData;
import com.mirario.eams.coredata.domain.repo.TeachingCoreDataRepository;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingCoreDataTestFactory implements DomainTestFactory<TeachingCoreData> {

    @Autowired
    private TeachingCoreDataRepository teachingCoreDataRepository;

    @Override
    public TeachingCoreData newRandom() {
        // The instance is obtained through the repository's newModel, which lets callers invoke
        // saveOrUpdate on it directly.
        TeachingCoreData model = teachingCoreDataRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public TeachingCoreData newRandomAndInsert() {
        TeachingCoreData model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(TeachingCoreData model) {
        model.setCollectionTime(RandomGenerator.randomLocalTime());
        // Unlike the other fields, this value is fixed. Every model, including one altered in
        // testUpdate, links to an IndexsAssoc built from 1L, so an update leaves this field
        // unchanged.
        model.setIndexsAssoc(new IndexsAssoc(1L));
        // dataVal is generated with an argument of 10000.
        model.setDataVal(RandomGenerator.randomString(10000));
        // type is a long drawn between 0 and 10000, whereas the type fields of the other modules
        // here are numeric strings.
        model.setType(RandomGenerator.nextLong(0L, 10000L));
    }

}
