package com.mirario.eams.formula.domain;

import com.mirario.eams.index.domain.model.Indexs;

import java.util.List;

/**
 * One term of a parsed index formula: a data look-up (function SELECTn on a table column, with its
 * conditions), a reference to another index (YBTXZB), a constant (XS) or a bracket placeholder; the
 * operator joins it to the term before. IndexsMapper.getResultByFormula runs the look-ups.
 */
public class Formula {

    private String function;
    private String operator;
    private String value;
    private RelationshipTableColumn relationshipTableColumn;
    private Indexs indexs;
    /**
     * Held as a yyyy-MM-dd string. IndexsAppImpl.updateIndexExcelValue parses a formula once and
     * then overwrites this field on every term before each calculation, so the same Formula
     * objects are evaluated for several dates and keep the last one afterwards.
     */
    private String collectionTime;
    private String dwh;
    /**
     * Null until set. The getter returns the stored list itself, so changes made through it reach
     * this term.
     */
    private List<Condition> conditions;

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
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

    public Indexs getIndexs() {
        return indexs;
    }

    public void setIndexs(Indexs indexs) {
        this.indexs = indexs;
    }

    public String getCollectionTime() {
        return collectionTime;
    }

    public void setCollectionTime(String collectionTime) {
        this.collectionTime = collectionTime;
    }

    public String getDwh() {
        return dwh;
    }

    public void setDwh(String dwh) {
        this.dwh = dwh;
    }

    public List<Condition> getConditions() {
        return conditions;
    }

    public void setConditions(List<Condition> conditions) {
        this.conditions = conditions;
    }
}
