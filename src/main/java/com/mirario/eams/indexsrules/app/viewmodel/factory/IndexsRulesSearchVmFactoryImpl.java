/*
 * Turns index rules into search views and fills three nested views into each: the index search
 * view, the rules system view and the assess rule system view. The deep base factory gets its
 * repository and view class through the two getters. assembleProperty receives the rule list and
 * the matching view list and makes one helper call per nested view. Each call reads one
 * association from the rules and builds views from them with the related factory.
 */
package com.mirario.eams.indexsrules.app.viewmodel.factory;

import com.mirario.eams.assessrulesystem.app.viewmodel.factory.AssessRuleSystemVmFactory;
import com.mirario.eams.index.app.viewmodel.factory.IndexsSearchVmFactory;
import com.mirario.eams.indexsrules.app.viewmodel.IndexsRulesSearchVm;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.model.IndexsRulesAssoc;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesRepository;
import com.mirario.eams.indexsrulesystem.app.viewmodel.factory.IndexsRulesSystemVmFactory;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Deep factory that fills each search view with its index, rules system and assess rule system
 * views.
 */
@Component
public class IndexsRulesSearchVmFactoryImpl extends DeepViewModelFactory<IndexsRules, IndexsRulesAssoc, IndexsRulesSearchVm>
        implements IndexsRulesSearchVmFactory {

    @Autowired
    protected IndexsRulesRepository indexsRulesRepository;
    /**
     * Builds the index search views stored on each rule view.
     */
    @Autowired
    protected IndexsSearchVmFactory indexsSearchVmFactory;
    /**
     * Builds the rules system views.
     */
    @Autowired
    protected IndexsRulesSystemVmFactory indexsRulesSystemVmFactory;
    /**
     * Builds the assess rule system views.
     */
    @Autowired
    protected AssessRuleSystemVmFactory assessRuleSystemVmFactory;

    @Override
    public RootEntityRepository<IndexsRules, IndexsRulesAssoc> getRepository() {
        return indexsRulesRepository;
    }

    @Override
    public Class<IndexsRulesSearchVm> getVmClass() {
        return IndexsRulesSearchVm.class;
    }

    @Override
    protected void assembleProperty(List<IndexsRules> domainObjectList, List<IndexsRulesSearchVm> deepVmList) {
        // Each helper call gets the rules, their views, a getter for one association, a function
        // that builds views from a batch of associations, and the setter that stores the result on
        // a view.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList, IndexsRules::getIndexsAssoc,
                assocs -> indexsSearchVmFactory.createByAssoc(assocs), IndexsRulesSearchVm::setIndexsSearchVm);
        // Same step for the rules system association.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList, IndexsRules::getIndexsRulesSystemAssoc,
                assocs -> indexsRulesSystemVmFactory.createByAssoc(assocs), IndexsRulesSearchVm::setIndexsRulesSystemVm);
        // Same step for the assess rule system association.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList, IndexsRules::getAssessRuleSystemAssoc,
                assocs -> assessRuleSystemVmFactory.createByAssoc(assocs), IndexsRulesSearchVm::setAssessRuleSystemVm);
    }
}
