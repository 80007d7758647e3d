/*
 * Supplies the planning entities, given collected data and a Cache.
 */
package com.mirario.eams.infras.optaplanner.data;

import java.util.List;

public interface PlanningEntityProvider<T> {

    List<T> provide(ReadonlyDataHolder dataHolder, Cache cache);

}
