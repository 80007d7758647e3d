// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.builder.unioncell;

import java.util.Collection;
import java.util.List;

/**
 * What a union-cell validator factory gets for a batch unit.
 */
public class UnionCellBuildUnitParam {

    private final String group;
    private final List<String> matchFields;
    private final Collection<String> dependsOn;

    public UnionCellBuildUnitParam(String group, List<String> matchFields, Collection<String> dependsOn) {
        this.group = group;
        this.matchFields = matchFields;
        this.dependsOn = dependsOn;
    }

    public String getGroup() {
        return group;
    }

    public List<String> getMatchFields() {
        return matchFields;
    }

    public Collection<String> getDependsOn() {
        return dependsOn;
    }
}
