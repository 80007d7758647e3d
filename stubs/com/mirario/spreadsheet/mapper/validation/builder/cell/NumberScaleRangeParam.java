// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.validation.builder.cell;

/**
 * Allowed decimal places [gte, lte], handed in through a batch unit's param.
 */
public class NumberScaleRangeParam {

    private final int gte;
    private final int lte;

    public NumberScaleRangeParam(int gte, int lte) {
        this.gte = gte;
        this.lte = lte;
    }

    public int getGte() {
        return gte;
    }

    public int getLte() {
        return lte;
    }
}
