/*
 * Declared value types that Parameter.getTypedValue switches on to convert the stored text.
 */
package com.mirario.eams.system.param.domain.model;

public enum ParameterType {
    BOOLEAN, INT, STRING, REAL, PASSWORD
}
