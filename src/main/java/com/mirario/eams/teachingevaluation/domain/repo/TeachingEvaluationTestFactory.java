/*
 * Produces random TeachingEvaluation entities for repository tests. newRandom asks the repository
 * for a new model and fills it through randomSetProperty; newRandomAndInsert then saves that model
 * with saveOrUpdate. Filling the model inserts an EvaluationRecord through
 * EvaluationRecordTestFactory, so each call leaves one extra stored EvaluationRecord behind.
 */
package com.mirario.eams.teachingevaluation.domain.repo;

import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.evaluationrecord.domain.repo.EvaluationRecordTestFactory;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluation;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * TeachingEvaluation测试类工厂
 */
@Component
public class TeachingEvaluationTestFactory implements DomainTestFactory<TeachingEvaluation> {

    @Autowired
    private TeachingEvaluationRepository teachingEvaluationRepository;

    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;
    @Autowired
    private EvaluationRecordTestFactory evaluationRecordTestFactory;

    @Override
    public TeachingEvaluation newRandom() {
        TeachingEvaluation model = teachingEvaluationRepository.newModel();

        randomSetProperty(model);

        return model;
    }

    @Override
    public TeachingEvaluation newRandomAndInsert() {
        TeachingEvaluation model = newRandom();

        // Saving happens after randomSetProperty, so the linked EvaluationRecord is already stored
        // when this row is written.
        model.saveOrUpdate();

        return model;
    }

    @Override
    public void randomSetProperty(TeachingEvaluation model) {
        
        // The EvaluationRecord is inserted before its id is wrapped, so the association carries an
        // id the database already holds.
        model.setEvaluationRecordAssoc(new EvaluationRecordAssoc(evaluationRecordTestFactory.newRandomAndInsert().getId()));
        // setXh is the one field here given a long, drawn from nextLong with bounds 0 and 10000;
        // every field below gets a string from randomStringNumeric with length 10.
        model.setXh(RandomGenerator.nextLong(0L, 10000L));
        model.setXybh(RandomGenerator.randomStringNumeric(10));
        model.setXymc(RandomGenerator.randomStringNumeric(10));
        model.setXlcc(RandomGenerator.randomStringNumeric(10));
        model.setScjsxm(RandomGenerator.randomStringNumeric(10));
        model.setJsgh(RandomGenerator.randomStringNumeric(10));
        model.setKch(RandomGenerator.randomStringNumeric(10));
        model.setKcmc(RandomGenerator.randomStringNumeric(10));
        model.setKcsx(RandomGenerator.randomStringNumeric(10));
        model.setTksj(RandomGenerator.randomStringNumeric(10));
        model.setTkjs(RandomGenerator.randomStringNumeric(10));
        model.setKpdf(RandomGenerator.randomStringNumeric(10));
        model.setKpdj(RandomGenerator.randomStringNumeric(10));
        model.setTklx(RandomGenerator.randomStringNumeric(10));
        model.setTkrxm(RandomGenerator.randomStringNumeric(10));

    }

}
