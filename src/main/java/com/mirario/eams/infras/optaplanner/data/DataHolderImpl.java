/*
 * Holds the solver input gathered for one run: one flat list of planning entities, plus planning
 * variables and problem facts each grouped in a map keyed by class. Writers fill it through the
 * put methods. Readers get copies of the stored lists, so changing a returned list leaves the
 * holder unchanged.
 */
package com.mirario.eams.infras.optaplanner.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataHolderImpl implements WritableDataHolder {

    /**
     * Grows with each putPlanningEntities call; entities are appended and never replaced.
     */
    protected List planningEntities = new ArrayList();

    protected Map<Class, List> planningVariablesMap = new HashMap<Class, List>();

    protected Map<Class, List> problemFactsMap = new HashMap<Class, List>();

    @Override
    public void putPlanningEntities(List planningEntities) {
        this.planningEntities.addAll(planningEntities);
    }

    @Override
    public <T> void putPlanningVariables(Class<T> clazz, List<T> planningVariables) {
        // Replaces any list already stored for this class and keeps the caller's list itself
        // rather than a copy.
        planningVariablesMap.put(clazz, planningVariables);
    }

    @Override
    public <T> void putProblemFacts(Class<T> clazz, List<T> facts) {
        problemFactsMap.put(clazz, facts);
    }

    @Override
    public Map<Class, List> getProblemFacts() {
        // A read-only view of the live map; the lists inside are the stored ones, not copies.
        return Collections.unmodifiableMap(problemFactsMap);
    }

    @Override
    public <T> List<T> getProblemFacts(Class<T> clazz) {
        List facts = problemFactsMap.get(clazz);
        if (facts == null) {
            // A class never put yields an immutable empty list instead of null.
            return Collections.emptyList();
        }
        return new ArrayList(facts);
    }

    @Override
    public <T> List<T> getPlanningEntities() {
        return new ArrayList(planningEntities);
    }

    @Override
    public <T> List<T> getPlanningVariables(Class<T> clazz) {
        List planningVariables = planningVariablesMap.get(clazz);
        if (planningVariables == null) {
            return Collections.emptyList();
        }
        return new ArrayList(planningVariables);
    }

    @Override
    public boolean containsProblemFacts(Class problemFactClass) {
        // True once a list has been put for the class, even an empty one; the collector relies on
        // this to avoid providing a class twice.
        return problemFactsMap.containsKey(problemFactClass);
    }

    @Override
    public boolean containsPlanningVariables(Class planningEntityClass) {
        return planningVariablesMap.containsKey(planningEntityClass);
    }

}
