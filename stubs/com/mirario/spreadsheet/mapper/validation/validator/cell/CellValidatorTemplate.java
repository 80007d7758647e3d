// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.cell;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * Checks the cells of one field, row by row. A validator belongs to a group and runs on a row only
 * when none of the groups it depends on has failed on that row. Empty cells pass all but
 * RequireValidator.
 */
public abstract class CellValidatorTemplate<V extends CellValidatorTemplate<V>> {

    private String matchField;
    private String errorMessage;
    private String group;
    private final Set<String> dependsOn = new LinkedHashSet<>();

    @SuppressWarnings("unchecked")
    private V self() {
        return (V) this;
    }

    public V matchField(String matchField) {
        this.matchField = matchField;
        return self();
    }

    public V errorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return self();
    }

    public V group(String group) {
        this.group = group;
        return self();
    }

    public V dependsOn(String... groups) {
        dependsOn.addAll(Arrays.asList(groups));
        return self();
    }

    public String getMatchField() {
        return matchField;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getGroup() {
        return group;
    }

    public Collection<String> getDependsOn() {
        return dependsOn;
    }

    public boolean validate(Cell cell, FieldMeta fieldMeta) {
        return StringUtils.isBlank(cell.getValue()) || doValidate(cell, fieldMeta);
    }

    protected abstract boolean doValidate(Cell cell, FieldMeta fieldMeta);
}
