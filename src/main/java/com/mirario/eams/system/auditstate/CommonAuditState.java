package com.mirario.eams.system.auditstate;

/**
 * Fixed set of six audit states; their declaration order sets ordinal() values and the enum
 * compareTo order.
 */
public enum CommonAuditState {

    /**
     * 提交
     */
    SUBMITTED,
    
    /**
     * 未提交
     */
    NOT_SUBMITTED,

    /**
     * 批准
     */
    ACCEPTED,

    /**
     * 驳回
     */
    REJECTED,

    /**
     * 审核中
     */
    IN_PROGRESS,

    /**
     * 取消
     */
    CANCELLED;

}
