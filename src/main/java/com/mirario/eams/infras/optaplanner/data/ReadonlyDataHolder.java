/*
 * Read access to collected solver data: planning entities, planning variables and facts grouped by
 * class, plus presence checks.
 */
package com.mirario.eams.infras.optaplanner.data;

import java.util.List;
import java.util.Map;

public interface ReadonlyDataHolder {

    Map<Class, List> getProblemFacts();

    <T> List<T> getProblemFacts(Class<T> clazz);

    <T> List<T> getPlanningEntities();

    <T> List<T> getPlanningVariables(Class<T> clazz);

    boolean containsProblemFacts(Class problemFactClass);

    boolean containsPlanningVariables(Class planningEntityClass);

}
