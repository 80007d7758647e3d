/*
 * Supplies problem facts of one class, naming the fact classes required before it.
 */
package com.mirario.eams.infras.optaplanner.data;

import java.util.List;

public interface FactProvider<T> {

    List<T> provide(ReadonlyDataHolder dataHolder, Cache cache);

    Class<T> getFactClass();

    Class[] getDependingFactClasses();

}
