/*
 * Spring component that builds EvaluationRecord entities with random values for tests. newRandom
 * takes a new model from the repository and fills it through randomSetProperty. newRandomAndInsert
 * also saves it, so the entity gets an id. Only the school year and batch fields are set, so any
 * other fields keep whatever values newModel gives them.
 */
package com.mirario.eams.evaluationrecord.domain.repo;

import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecord;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * EvaluationRecord 的 DomainTestFactory.
 */
@Component
public class EvaluationRecordTestFactory implements DomainTestFactory<EvaluationRecord> {

	@Autowired
	private EvaluationRecordRepository evaluationRecordRepository;

	@Autowired
	private BaseCodeTestFactory baseCodeTestFactory;

	/**
	 * 创建 EvaluationRecord 的实例对象，并赋予随机数据.
	 */
	@Override
	public EvaluationRecord newRandom() {
		// No database write happens here. Use newRandomAndInsert when a stored row is needed.
		EvaluationRecord evaluationRecord = evaluationRecordRepository.newModel();
		randomSetProperty(evaluationRecord);
		return evaluationRecord;
	}

	/**
	 * 创建 EvaluationRecord 的实例对象，赋予随机数据，并写至数据库.
	 */
	@Override
	public EvaluationRecord newRandomAndInsert() {
		EvaluationRecord evaluationRecord = newRandom();
		evaluationRecord.saveOrUpdate();
		return evaluationRecord;
	}

	/**
	 * 为 evaluationRecord 赋予随机数据.
	 * @param evaluationRecord 待随机初始化的对象
	 */
	@Override
	public void randomSetProperty(EvaluationRecord evaluationRecord) {
		// Both values are random 10-digit strings, not real school years or batch names.
		evaluationRecord.setSchoolYear(RandomGenerator.randomStringNumeric(10));
		evaluationRecord.setBatch(RandomGenerator.randomStringNumeric(10));
	}

}
