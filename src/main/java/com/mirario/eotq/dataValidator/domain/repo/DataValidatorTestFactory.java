/*
 * Spring component that builds DataValidator entities with random values for tests. newRandom
 * takes a blank model from the repository and fills it through randomSetProperty.
 * newRandomAndInsert also saves it. randomSetProperty is public, so tests can also use it to
 * change an existing entity before updating it.
 */
package com.mirario.eotq.dataValidator.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseTestFactory;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eotq.dataValidator.domain.model.DataValidator;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataValidatorTestFactory implements DomainTestFactory<DataValidator> {
	@Autowired
	private DataValidatorRepository dataValidatorRepository;
	@Autowired
	private BaseCodeTestFactory baseCodeTestFactory;
	@Autowired
	private DatawarehouseTestFactory datawarehouseTestFactory;

	@Override
	public DataValidator newRandom() {
        DataValidator model = dataValidatorRepository.newModel();
		randomSetProperty(model);
		return model;
	}

	@Override
	public DataValidator newRandomAndInsert() {
        DataValidator model = this.newRandom();
		model.saveOrUpdate();
		return model;
	}

	@Override
	public void randomSetProperty(DataValidator model) {
		model.setName(RandomGenerator.randomStringNumeric(10));
		model.setRule(RandomGenerator.randomStringNumeric(10));
		// A random long bounded by 0 and 10000.
		model.setOrderBy(RandomGenerator.nextLong(0L,10000L));
		model.setFailMsg(RandomGenerator.randomStringNumeric(10));
		model.setRuleType(RandomGenerator.randomStringNumeric(10));
		model.setRuleText(RandomGenerator.randomStringNumeric(10));
		// Saves a new datawarehouse record on every call, even from newRandom, which does not save
		// the validator itself. The association therefore points at an existing row.
		model.setDatawarehouseAssoc(new DatawarehouseAssoc(datawarehouseTestFactory.newRandomAndInsert().getId()));
    }
}
