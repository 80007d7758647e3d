/*
 * Builds a fresh data holder per collect call by running the registered providers in a fixed
 * order. Entities come first, then planning variables in registration order, then the requested
 * fact classes. Every provider receives the same holder and Cache, so each one can read what
 * earlier providers stored. A fact provider's declared dependencies are collected before the
 * provider itself runs.
 */
package com.mirario.eams.infras.optaplanner.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;

public class DefaultProblemDataCollector implements ProblemDataCollector {

    private PlanningEntityProvider planningEntityProvider;

    /**
     * One provider per fact class; registering a second provider for the same class replaces the
     * first.
     */
    private final Map<Class, FactProvider> factProviderMap = new HashMap<Class, FactProvider>();

    private final List<PlanningVariableProvider> planningVariableProviders = new ArrayList<PlanningVariableProvider>();

    @Override
    public WritableDataHolder collect(List<Class> factClasses) {
        WritableDataHolder dataHolder = new DataHolderImpl();
        // The cache is shared by all providers within this one collect call and is discarded
        // afterwards.
        Cache cache = new Cache();
        Set<Class> planningVariableClasses = new HashSet<Class>();

        // Runs first, so variable and fact providers can already read the entities.
        dataHolder.putPlanningEntities(this.planningEntityProvider.provide(dataHolder, cache));

        for (PlanningVariableProvider planningVariableProvider : this.planningVariableProviders) {
            Class planningVariableClass = planningVariableProvider.getPlanningVariableClass();
            planningVariableClasses.add(planningVariableClass);
            dataHolder.putPlanningVariables(planningVariableClass, planningVariableProvider.provide(dataHolder, cache));
        }

        for (Class factClass : factClasses) {
            // Classes served by a planning variable provider are stored only as planning
            // variables, never as facts.
            if (planningVariableClasses.contains(factClass)) {
                continue;
            }
            FactProvider factProvider = getFactProvider(factClass);
            collectFacts(dataHolder, cache, factProvider);
        }

        return dataHolder;
    }

    private FactProvider getFactProvider(Class factClass) {
        return this.factProviderMap.get(factClass);
    }

    /**
     * Depth-first: for example, with factClasses [B] and B depending on A, A is provided and
     * stored first, then B, so A ends up in the holder even though it was not requested.
     */
    private void collectFacts(WritableDataHolder dataHolder, Cache cache, FactProvider factProvider) {
        Class factClass = factProvider.getFactClass();
        // Stops a class that was already reached through another dependency from being provided
        // again.
        if (dataHolder.containsProblemFacts(factClass)) {
            return;
        }

        Class[] dependingFactClasses = factProvider.getDependingFactClasses();
        if (ArrayUtils.isNotEmpty(dependingFactClasses)) {
            for (Class dependingFactClass : dependingFactClasses) {
                if (dataHolder.containsProblemFacts(dependingFactClass)) {
                    continue;
                }
                collectFacts(dataHolder, cache, getFactProvider(dependingFactClass));
            }
        }

        List data = factProvider.provide(dataHolder, cache);
        dataHolder.putProblemFacts(factClass, data);
    }

    @Override
    public <T> void registerFactProvider(FactProvider<T> problemFactProvider) {
        this.factProviderMap.put(problemFactProvider.getFactClass(), problemFactProvider);
    }

    @Override
    public <T> void registerPlanningVariableProvider(PlanningVariableProvider<T> planningVariableProvider) {
        this.planningVariableProviders.add(planningVariableProvider);
    }

    @Override
    public void setPlanningEntityProvider(PlanningEntityProvider planningEntityProvider) {
        this.planningEntityProvider = planningEntityProvider;
    }

}
