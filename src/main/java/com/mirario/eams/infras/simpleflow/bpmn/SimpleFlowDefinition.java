package com.mirario.eams.infras.simpleflow.bpmn;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * A linear approval flow: its tasks run in list order; the complete listener bean is told when the
 * flow ends.
 */
@Getter
@Setter
public class SimpleFlowDefinition {

    private String key;

    private String name;

    private String completeListenerBean;

    /**
     * The list order is the run order. It starts empty and is not null unless set to null.
     */
    private List<SimpleFlowTaskDefinition> taskDefinitions = new ArrayList<>();

}
