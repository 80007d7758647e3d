// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.builder.cell;

import com.mirario.spreadsheet.mapper.validation.validator.cell.CellValidatorTemplate;

/**
 * Makes the validator of one field of a batch unit; a null result adds nothing.
 */
public interface CellValidatorFactory<V extends CellValidatorTemplate<?>> {

    V create(CellBuildUnitParam param);
}
