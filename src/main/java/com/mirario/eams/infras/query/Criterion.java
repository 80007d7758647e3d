/*
 * Marker type shared by every criterion, so groups can nest any kind.
 */
package com.mirario.eams.infras.query;

public interface Criterion {
}
