/*
 * Serializable marker interface that declares no members of its own.
 */
package com.mirario.eams.infras.domain;

import java.io.Serializable;

public interface EmbeddedObject extends Serializable {

}
