/*
 * How a GroupCriterion joins its sub-criteria: all must hold, or any.
 */
package com.mirario.eams.infras.query;

public enum CriteriaLogic {
    AND, OR
}
