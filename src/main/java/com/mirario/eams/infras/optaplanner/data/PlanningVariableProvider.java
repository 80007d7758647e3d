/*
 * Supplies planning variable values of one class, stored under that class.
 */
package com.mirario.eams.infras.optaplanner.data;

import java.util.List;

public interface PlanningVariableProvider<T> {

    List<T> provide(ReadonlyDataHolder dataHolder, Cache cache);

    Class<T> getPlanningVariableClass();

}
