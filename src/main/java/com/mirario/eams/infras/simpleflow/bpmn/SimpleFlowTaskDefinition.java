package com.mirario.eams.infras.simpleflow.bpmn;

import lombok.Getter;
import lombok.Setter;

/**
 * One user task of a simple flow; the *Bean fields name Spring beans the engine calls.
 */
@Getter
@Setter
public class SimpleFlowTaskDefinition {

    private String key;

    private String name;

    private String formKey;

    /**
     * The fixed values and the matching getter bean names are separate fields. Nothing here stops
     * both from being set.
     */
    private String assignee;

    private String[] candidateUsers;

    private String[] candidateGroups;

    private String assigneeGetterBean;

    private String candidateUsersGetterBean;

    private String candidateGroupsGetterBean;

    private String createListenerBean;

    private String completeListenerBean;

}
