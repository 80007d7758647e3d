package com.mirario.eams.auditflow.app.viewmodel;

import com.mirario.eams.infras.dto.Dto;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * An audit flow definition to save: the flow of one domain (and bizType) with its tasks in order.
 */
@Getter
@Setter
public class AuditFlowVm implements Dto {

    private static final long serialVersionUID = -6035174260911436618L;

    private String domain;
    private BizTypeAssoc bizType;
    private String name;
    /**
     * Names the bean that is told whether the flow passed or failed.
     */
    private String completeListenerBean;
    /**
     * Starts empty, never null, so executeSave loops over it without a check.
     */
    private List<AuditFlowTaskVm> taskList = new ArrayList<>();
}
