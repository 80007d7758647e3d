/*
 * Builds list views of classroom evaluation rows on the DeepViewModelFactory base and then fills
 * each view's evaluationRecord in assembleProperty. The detail-view factory builds on this
 * factory, so whatever is assembled here also shows up in the detail views. The record views come
 * from EvaluationRecordVmFactory and are built from the rows' record assocs, not from the views.
 */
package com.mirario.eams.teachingevaluation.app.viewmodel.factory;

import com.mirario.eams.evaluationrecord.app.viewmodel.factory.EvaluationRecordVmFactory;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.teachingevaluation.app.viewmodel.TeachingEvaluationSearchVm;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluation;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluationAssoc;
import com.mirario.eams.teachingevaluation.domain.repo.TeachingEvaluationRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Adds to each row the view of the evaluation record it was imported under.
 */
@Component
public class TeachingEvaluationSearchVmFactoryImpl
        extends DeepViewModelFactory<TeachingEvaluation, TeachingEvaluationAssoc, TeachingEvaluationSearchVm>
        implements TeachingEvaluationSearchVmFactory {

    /**
     * Returned by getRepository to the base factory; this is the same repository type the flat and
     * detail factories return.
     */
    @Autowired
    protected TeachingEvaluationRepository teachingEvaluationRepository;

    /**
     * Supplies the nested record views; its output decides what evaluationRecord holds on every
     * list row.
     */
    @Autowired
    protected EvaluationRecordVmFactory evaluationRecordVmFactory;

    @Override
    public RootEntityRepository<TeachingEvaluation, TeachingEvaluationAssoc> getRepository() {
        return teachingEvaluationRepository;
    }

    @Override
    public Class<TeachingEvaluationSearchVm> getVmClass() {
        return TeachingEvaluationSearchVm.class;
    }

    @Override
    protected void assembleProperty(List<TeachingEvaluation> domainObjectList, List<TeachingEvaluationSearchVm> deepVmList) {
        // The helper is given the rows and their views, a getter for each row's record assoc, a
        // function that turns the gathered assocs into record views with one createByAssoc call,
        // and the setter that puts the matching record view on each view.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                TeachingEvaluation::getEvaluationRecordAssoc,
                propertyAssocSet -> evaluationRecordVmFactory.createByAssoc(propertyAssocSet),
                TeachingEvaluationSearchVm::setEvaluationRecord);
    }
}
