/*
 * Renders one kind of constraint, matched by key, and reports the fact classes the rule uses.
 */
package com.mirario.eams.infras.optaplanner.drools;

import com.mirario.eams.infras.optaplanner.cons.Constraint;

public interface DroolsRuleRender {

    /**
     * DefaultDroolsRender compares this value with Constraint.getKey() to choose the renderer.
     */
    String getMatchConstrainKey();

    /**
     * 渲染为Drools规则内容
     */
    String render(Constraint constraint);

    /**
     * 获取所有影响该规则的Problem Fact类
     */
    Class[] getRelatingFactClasses();

}
