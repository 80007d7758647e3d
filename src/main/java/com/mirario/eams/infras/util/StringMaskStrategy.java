/*
 * Maps a value to a form with some of its characters hidden.
 */
package com.mirario.eams.infras.util;

public interface StringMaskStrategy {
    String getMaskedString(String value);
}
