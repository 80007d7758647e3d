/*
 * Serializable marker type, parameterized by its root type, that declares no members.
 */
package com.mirario.eams.infras.domain;

import java.io.Serializable;

public interface Entity<R extends BaseRootEntity<R>> extends Serializable {

}
