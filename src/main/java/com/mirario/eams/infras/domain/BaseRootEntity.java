/*
 * Base type for root entities identified by a settable Long id.
 */
package com.mirario.eams.infras.domain;

import java.io.Serializable;

public interface BaseRootEntity<R extends BaseRootEntity<R>> extends Entity<R>, Serializable {

    Long getId();

    void setId(Long id);

}
