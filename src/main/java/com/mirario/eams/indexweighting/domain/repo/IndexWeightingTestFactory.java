/*
 * Builds IndexWeighting models with random values for tests. It gets a blank model from the
 * repository and fills it, and newRandomAndInsert also saves the model. Each fill inserts two new
 * departments, so every model refers to freshly stored rows.
 */
package com.mirario.eams.indexweighting.domain.repo;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexWeightingTestFactory implements DomainTestFactory<IndexWeighting> {
    @Autowired
    private IndexWeightingRepository indexWeightingRepository;
    @Autowired
    private DepartmentTestFactory departmentTestFactory;


    @Override
    public IndexWeighting newRandom() {
        IndexWeighting model = indexWeightingRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public IndexWeighting newRandomAndInsert() {
        IndexWeighting model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(IndexWeighting model) {

        // Inserts a department and uses its id for the index association; the next line inserts a
        // second department for the department association.
        model.setIndexAssoc(new IndexsAssoc(departmentTestFactory.newRandomAndInsert().getId()));
        model.setDepartmentAssoc(new DepartmentAssoc(departmentTestFactory.newRandomAndInsert().getId()));
        // Weighting and special value are each a random ten-character numeric string.
        model.setWeighting(RandomGenerator.randomStringNumeric(10));
        model.setSpecialValue(RandomGenerator.randomStringNumeric(10));
        // The two dates are drawn independently, so createDate can fall after updateDate.
        model.setUpdateDate(RandomGenerator.randomLocalDate());
        model.setCreateDate(RandomGenerator.randomLocalDate());
    }
}
