/*
 * Root entity contract combining a Long id with transient-state awareness.
 */
package com.mirario.eams.infras.domain;

import java.io.Serializable;

public interface RootEntity<R extends RootEntity<R>>
        extends BaseRootEntity<R>, PersistStateAware, Serializable {

}
