/*
 * Assembles the full rule text for a list of constraints. Each constraint's key picks a registered
 * rule renderer. The fact classes that all chosen renderers report are merged and passed to the
 * header renderer. The output is the header, then each rule in input order, with a blank line
 * between every part. The header renderer must be set before render is called.
 */
package com.mirario.eams.infras.optaplanner.drools;

import com.mirario.eams.infras.optaplanner.cons.Constraint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;

public class DefaultDroolsRender implements DroolsRender {

    private DroolsHeaderRender headerRender;

    /**
     * Keyed by each renderer's getMatchConstrainKey value; a later renderer with the same key
     * replaces the earlier one.
     */
    private Map<String, DroolsRuleRender> ruleRenderMap = new HashMap<String, DroolsRuleRender>();

    @Override
    public String render(List<Constraint> constraints, String headerFtlPath) {
        List<Class> relatingFactClasses = this.getRelatingFactClasses(constraints);
        // Hands the header renderer its own copy of the class list.
        String header = headerRender.render(new ArrayList<Class>(relatingFactClasses), headerFtlPath);

        List<String> ruleSegments = new ArrayList<String>(constraints.size());
        for (Constraint constraint : constraints) {
            DroolsRuleRender ruleRender = this.getDroolsRuleRender(constraint);
            ruleSegments.add(ruleRender.render(constraint));
        }
        // With no constraints the result is the header followed by "\n\n"; otherwise the rules
        // follow, separated by blank lines, for example header, "\n\n", rule1, "\n\n", rule2.
        StringBuilder droolsContent = new StringBuilder(header);
        droolsContent.append("\n\n");
        droolsContent.append(StringUtils.join(ruleSegments, "\n\n"));

        return droolsContent.toString();
    }

    @Override
    public List<Class> getRelatingFactClasses(List<Constraint> constraints) {
        // A set, so a class reported by several renderers appears once in the result.
        Set<Class> problemFactClasses = new HashSet<Class>();
        for (Constraint constraint : constraints) {
            DroolsRuleRender ruleRender = this.getDroolsRuleRender(constraint);
            Class[] relatingFactClasses = ruleRender.getRelatingFactClasses();
            if (ArrayUtils.isNotEmpty(relatingFactClasses)) {
                problemFactClasses.addAll(Arrays.asList(relatingFactClasses));
            }
        }
        ArrayList<Class> classes = new ArrayList<Class>(problemFactClasses);
        // Sorting by fully qualified name fixes the header order, since set order is unspecified;
        // for example com.b.Room and com.a.Teacher come out as com.a.Teacher, com.b.Room.
        Collections.sort(classes, Comparator.<Class, String>comparing(Class::getName));
        return classes;
    }

    private DroolsRuleRender getDroolsRuleRender(Constraint constraint) {
        // Looks the renderer up by the constraint's key.
        return this.ruleRenderMap.get(constraint.getKey());
    }

    @Override
    public void setHeaderRender(DroolsHeaderRender headerRender) {
        this.headerRender = headerRender;
    }

    @Override
    public void registerRuleRender(DroolsRuleRender ruleRender) {
        this.ruleRenderMap.put(ruleRender.getMatchConstrainKey(), ruleRender);
    }

}
