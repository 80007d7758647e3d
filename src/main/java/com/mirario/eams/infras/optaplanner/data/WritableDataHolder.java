/*
 * Adds storing of entities, planning variables and facts to the read view, so one object serves
 * collectors and consumers.
 */
package com.mirario.eams.infras.optaplanner.data;

import java.util.List;

public interface WritableDataHolder extends ReadonlyDataHolder {

    /**
     * 设置需要求解的实体集合
     */
    void putPlanningEntities(List planningEntities);

    /**
     * 放入需要求解的变量集合
     */
    <T> void putPlanningVariables(Class<T> planningVariableClass, List<T> planningVariables);

    /**
     * 放入影响求解的固定事实集合
     */
    <T> void putProblemFacts(Class<T> factClass, List<T> problemFacts);
}
