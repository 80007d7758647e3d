/*
 * Builds detail views of classroom evaluation rows by passing the domain rows to the search-view
 * factory, which already attaches each row's evaluation record. It then maps each search view onto
 * a new TeachingEvaluationInfoVm. The detail class extends the search view and adds no fields, so
 * every property it carries comes from that step. The assembleProperty hook runs last. It is
 * empty, so the detail views currently hold exactly what the search views held.
 */
package com.mirario.eams.teachingevaluation.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.teachingevaluation.app.viewmodel.TeachingEvaluationInfoVm;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluation;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluationAssoc;
import com.mirario.eams.teachingevaluation.domain.repo.TeachingEvaluationRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Builds the search views first and copies them into info views.
 */
@Component
public class TeachingEvaluationInfoVmFactoryImpl
        extends DeepViewModelFactory<TeachingEvaluation, TeachingEvaluationAssoc, TeachingEvaluationInfoVm>
        implements TeachingEvaluationInfoVmFactory {

    /**
     * Given to the base DeepViewModelFactory through getRepository, so this factory works on the
     * same TeachingEvaluation store as the search and flat factories.
     */
    @Autowired
    protected TeachingEvaluationRepository teachingEvaluationRepository;

    /**
     * This factory depends on the search-view bean for all its data, so any change in how search
     * views are built also changes the detail views.
     */
    @Autowired
    protected TeachingEvaluationSearchVmFactory teachingEvaluationSearchVmFactory;

    @Override
    public RootEntityRepository<TeachingEvaluation, TeachingEvaluationAssoc> getRepository() {
        return teachingEvaluationRepository;
    }

    @Override
    public Class<TeachingEvaluationInfoVm> getVmClass() {
        return TeachingEvaluationInfoVm.class;
    }

    @Override
    public List<TeachingEvaluationInfoVm> create(List<TeachingEvaluation> domainObjectList) {
        // The stream keeps list order, so the detail view at index i belongs to
        // domainObjectList.get(i); an empty input list gives an empty result.
        List<TeachingEvaluationInfoVm> deepVmList = teachingEvaluationSearchVmFactory.create(domainObjectList).stream()
                .map(vm -> mapper.map(vm, TeachingEvaluationInfoVm.class))
                .collect(Collectors.toList());
        // Runs after the copy, so any property later assembled in the override below is set on top
        // of the copied search data rather than overwritten by it.
        assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    /**
     * Empty on purpose in effect: create calls it, but no detail-only property is assembled yet.
     */
    @Override
    protected void assembleProperty(List<TeachingEvaluation> domainObjectList, List<TeachingEvaluationInfoVm> deepVmList) {
    }
}
