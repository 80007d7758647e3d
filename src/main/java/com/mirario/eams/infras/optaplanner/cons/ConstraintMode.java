/*
 * Lists the modes a constraint can take: hard, soft and LESSON.
 */
package com.mirario.eams.infras.optaplanner.cons;

/**
 * 约束类型
 */
public enum ConstraintMode {

    /**
     * 硬约束
     */
    HARD, 
    /**
     * 软约束
     */
    SOFT, 
    LESSON
}
