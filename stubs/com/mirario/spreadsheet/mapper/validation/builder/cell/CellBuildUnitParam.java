// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.builder.cell;

import java.util.Collection;

/**
 * What a cell validator factory gets for one field of a batch unit.
 */
public class CellBuildUnitParam {

    private final String group;
    private final String matchField;
    private final Collection<String> dependsOn;
    private final Object additionalParam;

    public CellBuildUnitParam(String group, String matchField, Collection<String> dependsOn, Object additionalParam) {
        this.group = group;
        this.matchField = matchField;
        this.dependsOn = dependsOn;
        this.additionalParam = additionalParam;
    }

    public String getGroup() {
        return group;
    }

    public String getMatchField() {
        return matchField;
    }

    public Collection<String> getDependsOn() {
        return dependsOn;
    }

    public Object getAdditionalParam() {
        return additionalParam;
    }
}
