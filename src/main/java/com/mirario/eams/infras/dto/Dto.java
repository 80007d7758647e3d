/*
 * Marker interface for data transfer objects, demanding only Serializable.
 */
package com.mirario.eams.infras.dto;

import java.io.Serializable;

public interface Dto extends Serializable {


}
