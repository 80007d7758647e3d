/*
 * Builds random Proposal entities for repository tests: newRandom takes a fresh model from the
 * repository and fills it through randomSetProperty, and newRandomAndInsert also saves it. Each
 * fill inserts a new ProposalRecord through its own test factory, so every random Proposal points
 * at a stored record.
 */
package com.mirario.eams.proposal.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.proposal.domain.model.Proposal;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;
import com.mirario.eams.proposalrecord.domain.repo.ProposalRecordTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Proposal测试类工厂
 */
@Component
public class ProposalTestFactory implements DomainTestFactory<Proposal> {

    @Autowired
    private ProposalRepository proposalRepository;

    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;
    @Autowired
    private ProposalRecordTestFactory proposalRecordTestFactory;

    @Override
    public Proposal newRandom() {
        Proposal model = proposalRepository.newModel();

        randomSetProperty(model);

        return model;
    }

    @Override
    public Proposal newRandomAndInsert() {
        Proposal model = newRandom();

        model.saveOrUpdate();

        return model;
    }

    @Override
    public void randomSetProperty(Proposal model) {
        
        // Numeric fields draw from nextLong with bounds 0 and 10000; string fields use
        // randomStringNumeric with length 10.
        model.setOrders(RandomGenerator.nextLong(0L, 10000L));
        // The ProposalRecord is saved first so the association holds a real id; calling this
        // again, as testUpdate does, creates another record rather than reusing one.
        model.setProposalRecordAssoc(new ProposalRecordAssoc(proposalRecordTestFactory.newRandomAndInsert().getId()));
        model.setDepartmentCode(RandomGenerator.randomStringNumeric(10));
        model.setDepartmentName(RandomGenerator.randomStringNumeric(10));
        model.setTotalNum(RandomGenerator.randomStringNumeric(10));
        model.setProposalNum(RandomGenerator.nextLong(0L, 10000L));
        model.setUndergraduateNum(RandomGenerator.nextLong(0L, 10000L));
        model.setPostgraduateNum(RandomGenerator.nextLong(0L, 10000L));
        model.setNoResponseNum(RandomGenerator.nextLong(0L, 10000L));
        model.setExt(RandomGenerator.randomStringNumeric(10));

    }

}
