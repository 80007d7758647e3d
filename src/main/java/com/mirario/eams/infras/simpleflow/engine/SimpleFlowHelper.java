/*
 * Builds the names used between simple flows and Activiti: process definition keys get a fixed
 * prefix, and variable names are normalised to uppercase with underscores.
 */
package com.mirario.eams.infras.simpleflow.engine;

public class SimpleFlowHelper {

    private SimpleFlowHelper() {
    }

    public static String convertToProcessDefKey(String simpleFlowDefinitionKey) {
        StringBuilder stringBuilder = new StringBuilder();
        // For the key leave, this gives SIMPLE-FLOW.leave.
        stringBuilder.append("SIMPLE-FLOW").append(".").append(simpleFlowDefinitionKey);

        return stringBuilder.toString();
    }

    public static String getPassVariableName(String taskKey) {
        return getVariableName("VAR_PASS" + "_" + taskKey);
    }

    public static String getVariableName(String name) {
        // replaceAll takes a regex, so the dot is escaped to match a literal dot;
        // VAR_PASS_user-task.2 becomes VAR_PASS_USER_TASK_2.
        return name.replaceAll("\\.", "_").replaceAll("-","_").toUpperCase();
    }

}
