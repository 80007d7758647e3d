/*
 * Spring component that builds Dormitory entities filled with random values for tests. newRandom
 * takes a new model from the repository and fills it through randomSetProperty. newRandomAndInsert
 * does the same and then calls saveOrUpdate. Every fill first writes a new dormitory record to the
 * database, because the association needs that record's id.
 */
package com.mirario.eams.dormitory.domain.repo;

import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.dormitoryrecord.domain.repo.DormitoryRecordTestFactory;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Dormitory 的 DomainTestFactory.
 */
@Component
public class DormitoryTestFactory implements DomainTestFactory<Dormitory> {

	@Autowired
	private DormitoryRepository dormitoryRepository;

	@Autowired
	private DormitoryRecordTestFactory dormitoryRecordTestFactory;

	/**
	 * 创建 Dormitory 的实例对象，并赋予随机数据.
	 */
	@Override
	public Dormitory newRandom() {
		// Nothing is written to the database here. Callers that need a stored row use
		// newRandomAndInsert.
		Dormitory dormitory = dormitoryRepository.newModel();
		randomSetProperty(dormitory);
		return dormitory;
	}

	/**
	 * 创建 Dormitory 的实例对象，赋予随机数据，并写至数据库.
	 */
	@Override
	public Dormitory newRandomAndInsert() {
		Dormitory dormitory = newRandom();
		dormitory.saveOrUpdate();
		return dormitory;
	}

	/**
	 * 为 dormitory 赋予随机数据.
	 * @param dormitory 待随机初始化的对象
	 */
	@Override
	public void randomSetProperty(Dormitory dormitory) {
		// Numeric fields are drawn with nextLong between 0 and 10000.
		dormitory.setOrders(RandomGenerator.nextLong(0L, 10000L));
		// The record is inserted before its id is read, so the association points at an existing
		// row. Every call adds one more record, including refills done by update tests.
		dormitory.setDormitoryRecordAssoc(new DormitoryRecordAssoc(dormitoryRecordTestFactory.newRandomAndInsert().getId()));
		// Code, name and ext get 10 random digits, so they match no real department.
		dormitory.setDepartmentCode(RandomGenerator.randomStringNumeric(10));
		dormitory.setDepartmentName(RandomGenerator.randomStringNumeric(10));
		dormitory.setTotalNum(RandomGenerator.nextLong(0L, 10000L));
		dormitory.setRewardNum(RandomGenerator.nextLong(0L, 10000L));
		dormitory.setRewardTimes(RandomGenerator.nextLong(0L, 10000L));
		dormitory.setBrokenRulesMun(RandomGenerator.nextLong(0L, 10000L));
		dormitory.setExt(RandomGenerator.randomStringNumeric(10));
	}

}
