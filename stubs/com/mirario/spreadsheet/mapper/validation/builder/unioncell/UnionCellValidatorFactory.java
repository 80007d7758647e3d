// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.builder.unioncell;

import com.mirario.spreadsheet.mapper.validation.validator.unioncell.UnionCellValidator;

/**
 * Makes the validator of a union-cell batch unit; a null result adds nothing.
 */
public interface UnionCellValidatorFactory<V extends UnionCellValidator> {

    V create(UnionCellBuildUnitParam param);
}
