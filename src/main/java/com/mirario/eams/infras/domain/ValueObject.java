/*
 * Marker interface for value objects, requiring only that they are Serializable.
 */
package com.mirario.eams.infras.domain;

import java.io.Serializable;

public interface ValueObject extends Serializable {

}
