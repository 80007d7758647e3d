/*
 * Renders the rule file header for the given fact classes from a template path.
 */
package com.mirario.eams.infras.optaplanner.drools;

import java.util.List;

public interface DroolsHeaderRender {

    String render(List<Class> factClasses, String headerFtlPath);

}
