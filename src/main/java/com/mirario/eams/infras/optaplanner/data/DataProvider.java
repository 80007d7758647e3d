/*
 * Supplies a list of objects, given the data collected so far and a Cache.
 */
package com.mirario.eams.infras.optaplanner.data;

import java.util.List;

public interface DataProvider<T> {

    List<T> provide(ReadonlyDataHolder dataHolder, Cache cache);

}
