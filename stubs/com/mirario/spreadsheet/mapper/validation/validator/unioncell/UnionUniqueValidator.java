// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.unioncell;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Fails on a row whose texts in the fields, taken together, repeat an earlier row's; rows with all
 * those cells empty pass.
 */
public class UnionUniqueValidator implements UnionCellValidator {

    private String group;
    private final List<String> matchFields = new ArrayList<>();
    private final Set<String> dependsOn = new LinkedHashSet<>();
    private String errorMessage;
    private final Set<List<String>> seen = new HashSet<>();

    public UnionUniqueValidator group(String group) {
        this.group = group;
        return this;
    }

    public UnionUniqueValidator matchFields(String... matchFields) {
        this.matchFields.addAll(Arrays.asList(matchFields));
        return this;
    }

    public UnionUniqueValidator dependsOn(String... groups) {
        dependsOn.addAll(Arrays.asList(groups));
        return this;
    }

    public UnionUniqueValidator errorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        return this;
    }

    @Override
    public String getGroup() {
        return group;
    }

    @Override
    public Collection<String> getDependsOn() {
        return dependsOn;
    }

    @Override
    public List<String> getMatchFields() {
        return matchFields;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public boolean validate(List<Cell> cells, List<FieldMeta> fieldMetas) {
        List<String> key = cells.stream().map(Cell::getValue).collect(Collectors.toList());
        return key.stream().allMatch(v -> v == null) || seen.add(key);
    }
}
