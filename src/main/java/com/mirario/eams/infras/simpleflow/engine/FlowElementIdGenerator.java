/*
 * Produces element ids of the form prefix.n from one counter that starts at 1 and is shared by all
 * prefixes.
 */
package com.mirario.eams.infras.simpleflow.engine;

public class FlowElementIdGenerator {

    private int i;
    private StringBuilder sb;

    public FlowElementIdGenerator() {
        i = 1;
        sb = new StringBuilder();
    }

    public String next(String prefix) {
        // next("task") then next("gateway") gives task.1 and then gateway.2.
        sb.append(prefix).append('.').append(i);
        i++;

        String s = sb.toString();

        // The builder is emptied so that the next call starts from an empty string.
        sb.delete(0, sb.length());

        return s;
    }

}
