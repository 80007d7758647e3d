package com.mirario.eams.dataexcelrelation.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;

/**
 * Links between rows of a data table and the Excel file they came from.
 */
public interface DataExcelRelationRepository {

    /**
     * Removes the links of the given rows of the data table.
     */
    int deleteByDataIds(Long[] dataIds, DatawarehouseAssoc datawarehouseAssoc);
}
