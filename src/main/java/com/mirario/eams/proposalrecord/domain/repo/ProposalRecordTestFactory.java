/*
 * Supplies random ProposalRecord entities for tests: newRandom fills a repository-made model
 * without calling saveOrUpdate, and newRandomAndInsert also saves it. Other factories use
 * newRandomAndInsert to get a stored record to link to.
 */
package com.mirario.eams.proposalrecord.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecord;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ProposalRecord测试类工厂
 */
@Component
public class ProposalRecordTestFactory implements DomainTestFactory<ProposalRecord> {

    @Autowired
    private ProposalRecordRepository proposalRecordRepository;

    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;

    @Override
    public ProposalRecord newRandom() {
        ProposalRecord model = proposalRecordRepository.newModel();

        randomSetProperty(model);

        return model;
    }

    @Override
    public ProposalRecord newRandomAndInsert() {
        ProposalRecord model = newRandom();

        model.saveOrUpdate();

        return model;
    }

    @Override
    public void randomSetProperty(ProposalRecord model) {
        
        // orders gets a long from nextLong with bounds 0 and 10000; years, yearsMonth and
        // attachmentName each get a string from randomStringNumeric with length 10.
        model.setOrders(RandomGenerator.nextLong(0L, 10000L));
        model.setYears(RandomGenerator.randomStringNumeric(10));
        model.setYearsMonth(RandomGenerator.randomStringNumeric(10));
        model.setAttachmentName(RandomGenerator.randomStringNumeric(10));

    }

}
