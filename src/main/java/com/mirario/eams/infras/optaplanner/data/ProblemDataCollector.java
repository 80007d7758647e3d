/*
 * Gathers solver input: set an entity provider, register variable and fact providers, then collect
 * data for the requested fact classes.
 */
package com.mirario.eams.infras.optaplanner.data;

import java.util.List;

public interface ProblemDataCollector {

    /**
     * 收集所有的求解数据
     */
    ReadonlyDataHolder collect(List<Class> factClasses);

    <T> void setPlanningEntityProvider(PlanningEntityProvider planningEntityProvider);

    <T> void registerFactProvider(FactProvider<T> problemFactProvider);

    <T> void registerPlanningVariableProvider(PlanningVariableProvider<T> planningVariableProvider);

}
