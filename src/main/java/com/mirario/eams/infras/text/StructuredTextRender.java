/*
 * Converts structured text into an output of type T, such as an HTML String.
 */
package com.mirario.eams.infras.text;

public interface StructuredTextRender<T> {
    T render(StructuredText structuredText);
}
