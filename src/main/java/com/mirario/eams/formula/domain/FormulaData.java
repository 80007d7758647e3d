/*
 * Bundles an operator string and a type tag with one payload: a plain string value, a
 * RelationshipTableColumn, or a list. Each constructor fills operator, type and exactly one
 * payload, leaving the other two null. A reader must therefore use type or a null check to know
 * which getter carries data. The setters can later fill or overwrite any field on its own.
 */
package com.mirario.eams.formula.domain;

import java.util.List;

public class FormulaData {

    private String operator;
    private String type;    //运算字段标记
    private String value;   //正常的值
    private RelationshipTableColumn relationshipTableColumn;    //字段值
    /**
     * Raw List, so the compiler does not check what element type callers put in or expect out.
     */
    private List values;

    public FormulaData(String operator, String type, String value) {
        this.operator = operator;
        this.type = type;
        this.value = value;
    }

    public FormulaData(String operator, String type, RelationshipTableColumn relationshipTableColumn) {
        this.operator = operator;
        this.type = type;
        this.relationshipTableColumn = relationshipTableColumn;
    }

    public FormulaData(String operator, String type, List values) {
        this.operator = operator;
        this.type = type;
        this.values = values;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public RelationshipTableColumn getRelationshipTableColumn() {
        return relationshipTableColumn;
    }

    public void setRelationshipTableColumn(RelationshipTableColumn relationshipTableColumn) {
        this.relationshipTableColumn = relationshipTableColumn;
    }

    public List getValues() {
        return values;
    }

    public void setValues(List values) {
        this.values = values;
    }
}
