/*
 * Supplies a model of type R through newModel, taking no arguments.
 */
package com.mirario.eams.infras.domain;

public interface RootModelFactory<R> {

    R newModel();
}
