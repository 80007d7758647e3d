/*
 * Builds Notice entities with random contents for repository tests. newRandom takes a blank model
 * from NoticeRepository.newModel and fills it, and newRandomAndInsert also saves it.
 * randomSetProperty overwrites an existing entity so that an update can be checked.
 */
package com.mirario.eams.system.notice.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.system.notice.domain.model.Notice;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NoticeTestFactory implements DomainTestFactory<Notice> {

	@Autowired
	private NoticeRepository noticeRepository;

	@Autowired
	private BaseCodeTestFactory baseCodeTestFactory;

	@Override
	public Notice newRandom() {
		Notice notice = noticeRepository.newModel();
		this.randomSetProperty(notice);
		return notice;
	}

	@Override
	public Notice newRandomAndInsert() {
		Notice notice = this.newRandom();
		notice.saveOrUpdate();
		return notice;
	}

	@Override
	public void randomSetProperty(Notice notice) {
		notice.setNorm(RandomGenerator.randomStringNumeric(10));
		notice.setNormSuperior(RandomGenerator.randomStringNumeric(10));
		notice.setApplicationType(RandomGenerator.randomStringNumeric(10));
		notice.setTasksAssigned(RandomGenerator.randomStringNumeric(10));
		notice.setStartEndTime(RandomGenerator.randomStringNumeric(10));
		notice.setOriginalCollector(RandomGenerator.randomStringNumeric(10));
		notice.setFirstTrial(RandomGenerator.randomStringNumeric(10));
		notice.setApplicationReason(RandomGenerator.randomStringNumeric(10));
		notice.setApplicationTime(RandomGenerator.randomStringNumeric(10));
		notice.setNormStatus(RandomGenerator.nextLong(0L, 10_000L));
		notice.setNormRole(RandomGenerator.nextLong(0L, 10_000L));
	}

}
