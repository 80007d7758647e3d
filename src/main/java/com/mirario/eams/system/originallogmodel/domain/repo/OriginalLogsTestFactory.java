/*
 * Creates OriginalLogs entities with random contents for repository tests. newRandom fills a fresh
 * model from OriginalLogsRepository.newModel, newRandomAndInsert also saves it, and
 * randomSetProperty rewrites an existing entity for update checks.
 */
package com.mirario.eams.system.originallogmodel.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogs;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class OriginalLogsTestFactory implements DomainTestFactory<OriginalLogs> {

	@Autowired
	private OriginalLogsRepository originalLogsRepository;

	@Autowired
	private BaseCodeTestFactory baseCodeTestFactory;

	@Override
	public OriginalLogs newRandom() {
		OriginalLogs originalLogs = originalLogsRepository.newModel();
		this.randomSetProperty(originalLogs);
		return originalLogs;
	}

	@Override
	public OriginalLogs newRandomAndInsert() {
		OriginalLogs originalLogs = this.newRandom();
		originalLogs.saveOrUpdate();
		return originalLogs;
	}

	@Override
	public void randomSetProperty(OriginalLogs originalLogs) {
		originalLogs.setOperatePerson(RandomGenerator.randomStringNumeric(10));
		originalLogs.setOperateTime(RandomGenerator.randomDate());
		originalLogs.setOperateType(RandomGenerator.nextLong(0L, 10_000L));
		originalLogs.setOperateTable(RandomGenerator.randomStringNumeric(10));
		originalLogs.setOperateContent(RandomGenerator.randomStringNumeric(10));
	}

}
