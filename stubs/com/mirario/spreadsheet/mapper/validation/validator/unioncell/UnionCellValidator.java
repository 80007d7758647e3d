// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.validator.unioncell;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;

import java.util.Collection;
import java.util.List;

/**
 * Checks the cells of several fields of a row together; grouped like the cell validators.
 */
public interface UnionCellValidator {

    String getGroup();

    Collection<String> getDependsOn();

    List<String> getMatchFields();

    String getErrorMessage();

    boolean validate(List<Cell> cells, List<FieldMeta> fieldMetas);
}
