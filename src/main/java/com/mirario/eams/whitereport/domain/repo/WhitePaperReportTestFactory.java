/*
 * Creates WhitePaperReport entities filled with random values for WhitePaperReportRepositoryIT.
 * newRandom returns an unsaved model, newRandomAndInsert persists it as well, and
 * randomSetProperty is the common filling step that testUpdate also calls on a model loaded from
 * the repository.
 */
package com.mirario.eams.whitereport.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.whitereport.domain.model.WhitePaperReport;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WhitePaperReportTestFactory implements DomainTestFactory<WhitePaperReport> {

    @Autowired
    private WhitePaperReportRepository whitePaperReportRepository;

        @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;
    @Override
    public WhitePaperReport newRandom() {
        // The model is taken from the repository's newModel, and callers call saveOrUpdate
        // directly on the result.
        WhitePaperReport model = whitePaperReportRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public WhitePaperReport newRandomAndInsert() {
        WhitePaperReport model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(WhitePaperReport model) {
        model.setCatalogue(RandomGenerator.randomStringNumeric(10));
        model.setAttachment(RandomGenerator.randomStringNumeric(10));
        // createDate and updateDate are drawn independently with randomLocalDate, so nothing
        // orders one relative to the other.
        model.setCreateDate(RandomGenerator.randomLocalDate());
        model.setUpdateDate(RandomGenerator.randomLocalDate());
        // As with catalogue and attachment, ext gets a fresh randomStringNumeric(10) value, so a
        // repeat call very likely changes all five compared fields.
        model.setExt(RandomGenerator.randomStringNumeric(10));
    }

}
