/*
 * Kinds of number sequence: consecutive, even-only or odd-only.
 */
package com.mirario.eams.infras.textformatter.number;

public enum NumberSequencePattern {
    CONTINUE,
    EVEN,
    ODD,
}
