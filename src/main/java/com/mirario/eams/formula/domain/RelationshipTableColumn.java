/*
 * Pairs a Datawarehouse with a DataField so one object carries both the table-level and the
 * field-level reference; FormulaData holds one of these as its column payload.
 */
package com.mirario.eams.formula.domain;

import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;

public class RelationshipTableColumn {

    private Datawarehouse datawarehouse;
    private DataField dataField;

    /**
     * Arguments are stored in the order given, with no null checks.
     */
    public RelationshipTableColumn(Datawarehouse combinationTable, DataField column) {
        this.datawarehouse = combinationTable;
        this.dataField = column;
    }

    public Datawarehouse getDatawarehouse() {
        return datawarehouse;
    }

    public void setDatawarehouse(Datawarehouse datawarehouse) {
        this.datawarehouse = datawarehouse;
    }

    public DataField getDataField() {
        return dataField;
    }

    public void setDataField(DataField dataField) {
        this.dataField = dataField;
    }
}
