/*
 * Creates Announcement test data. A model is obtained from the repository, then filled with random
 * text fields and the current time. newRandomAndInsert also persists it through the model's own
 * saveOrUpdate.
 */
package com.mirario.eams.system.announcement.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.announcement.domain.model.Announcement;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Builds random Announcement instances for tests.
 */
@Component
public class AnnouncementTestFactory
implements DomainTestFactory<Announcement> {
	@Autowired
	private AnnouncementRepository announcementRepository;
	@Autowired
	private BaseCodeTestFactory baseCodeTestFactory;
	
	
	@Override
	@Autowired
	public Announcement newRandom() {
		// Created through the repository; it is the same object the tests later persist with
		// saveOrUpdate.
		Announcement model = announcementRepository.newModel();
		this.randomSetProperty(model);
		return model;
	}

	@Override
	public Announcement newRandomAndInsert() {
		Announcement model = newRandom();
		model.saveOrUpdate();
		return model;
	}

	@Override
	public void randomSetProperty(Announcement model) {
		model.setAnnouncementName(RandomGenerator.randomStringNumeric(10));
		model.setAnnouncementInfo(RandomGenerator.randomStringNumeric(10));
		model.setCreateTime(new Date());
		model.setRelatedDocumentsAddr(RandomGenerator.randomStringNumeric(10));
	}
}
