/*
 * Turns constraints into one rule text using a header renderer and rule renderers registered per
 * constraint key.
 */
package com.mirario.eams.infras.optaplanner.drools;

import com.mirario.eams.infras.optaplanner.cons.Constraint;

import java.util.List;

public interface DroolsRender {

    /**
     * 渲染Drools内容
     */
    String render(List<Constraint> constraints, String headerFtlPath);

    /**
     * 获取所有影响Drools约束的Fact类
     */
    List<Class> getRelatingFactClasses(List<Constraint> constraints);

    void setHeaderRender(DroolsHeaderRender headerRender);

    /**
     * Registers the renderer under its getMatchConstrainKey value.
     */
    void registerRuleRender(DroolsRuleRender ruleRender);

}
