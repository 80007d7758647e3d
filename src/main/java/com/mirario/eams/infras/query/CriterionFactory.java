/*
 * Static helpers that build the criterion tree a QuerySpec stores. AND and OR create
 * GroupCriterion nodes, NOT wraps one criterion, and FIELD and COMMON create leaf comparisons.
 * Passing one result into another nests groups.
 */
package com.mirario.eams.infras.query;

public class CriterionFactory {

    private CriterionFactory(){}

    public static GroupCriterion AND() {
        return new GroupCriterion(CriteriaLogic.AND);
    }

    /**
     * Adds criterion first, then otherCriteria in order. A null varargs array is skipped, but a
     * null criterion or a null element makes add throw.
     */
    public static GroupCriterion AND(Criterion criterion, Criterion... otherCriteria) {
        GroupCriterion groupCriterion = new GroupCriterion(CriteriaLogic.AND);

        groupCriterion.add(criterion);

        if (otherCriteria != null && otherCriteria.length > 0) {
            for (Criterion otherCriterion : otherCriteria) {
                groupCriterion.add(otherCriterion);
            }
        }

        return groupCriterion;
    }

    public static GroupCriterion OR() {
        return new GroupCriterion(CriteriaLogic.OR);
    }

    /**
     * Same add order and null rules as the AND overload.
     */
    public static GroupCriterion OR(Criterion criterion, Criterion... otherCriteria) {
        GroupCriterion groupCriterion = new GroupCriterion(CriteriaLogic.OR);

        groupCriterion.add(criterion);

        if (otherCriteria != null && otherCriteria.length > 0) {
            for (Criterion otherCriterion : otherCriteria) {
                groupCriterion.add(otherCriterion);
            }
        }

        return groupCriterion;
    }

    public static NotCriterion NOT(Criterion criterion) {
        return new NotCriterion(criterion);
    }

    /**
     * The argument order differs from the FieldCriterion constructor, which takes the field before
     * the comparison.
     */
    public static FieldCriterion FIELD(Comparison comparison, String field, Object value) {
        return new FieldCriterion(field,comparison,value);
    }

    public static CommonCriterion COMMON(String leftField, Comparison comparison, String rightField){
        return new CommonCriterion(leftField,comparison,rightField);
    }
}
