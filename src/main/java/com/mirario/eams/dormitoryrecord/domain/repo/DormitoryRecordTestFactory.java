/*
 * Spring component that builds DormitoryRecord entities with random values for tests. newRandom
 * takes a new model from the repository and fills it through randomSetProperty. newRandomAndInsert
 * adds saveOrUpdate, so the row exists and has an id. DormitoryTestFactory uses that id for its
 * association.
 */
package com.mirario.eams.dormitoryrecord.domain.repo;

import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecord;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * DormitoryRecord 的 DomainTestFactory.
 */
@Component
public class DormitoryRecordTestFactory implements DomainTestFactory<DormitoryRecord> {

	@Autowired
	private DormitoryRecordRepository dormitoryRecordRepository;

	@Autowired
	private BaseCodeTestFactory baseCodeTestFactory;

	/**
	 * 创建 DormitoryRecord 的实例对象，并赋予随机数据.
	 */
	@Override
	public DormitoryRecord newRandom() {
		// The model is only filled, not saved. Callers that need a stored row use
		// newRandomAndInsert.
		DormitoryRecord dormitoryRecord = dormitoryRecordRepository.newModel();
		randomSetProperty(dormitoryRecord);
		return dormitoryRecord;
	}

	/**
	 * 创建 DormitoryRecord 的实例对象，赋予随机数据，并写至数据库.
	 */
	@Override
	public DormitoryRecord newRandomAndInsert() {
		DormitoryRecord dormitoryRecord = newRandom();
		// After this save the entity carries its id, which callers such as the dormitory factory
		// read right away.
		dormitoryRecord.saveOrUpdate();
		return dormitoryRecord;
	}

	/**
	 * 为 dormitoryRecord 赋予随机数据.
	 * @param dormitoryRecord 待随机初始化的对象
	 */
	@Override
	public void randomSetProperty(DormitoryRecord dormitoryRecord) {
		dormitoryRecord.setOrders(RandomGenerator.nextLong(0L, 10000L));
		// Years and yearsMonth get random 10-digit strings rather than real year or month values.
		dormitoryRecord.setYears(RandomGenerator.randomStringNumeric(10));
		dormitoryRecord.setYearsMonth(RandomGenerator.randomStringNumeric(10));
		// Orders and types are random longs between 0 and 10000.
		dormitoryRecord.setTypes(RandomGenerator.nextLong(0L, 10000L));
		dormitoryRecord.setAttachmentName(RandomGenerator.randomStringNumeric(10));
	}

}
