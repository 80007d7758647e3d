// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.model.meta;

import java.util.ArrayList;
import java.util.List;

public class FieldMetaBean implements FieldMeta {

    private final String name;
    private final int columnIndex;
    private final List<HeaderMetaBean> headerMetas = new ArrayList<>();

    public FieldMetaBean(String name, int columnIndex) {
        this.name = name;
        this.columnIndex = columnIndex;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getColumnIndex() {
        return columnIndex;
    }

    @Override
    public List<HeaderMetaBean> getHeaderMetas() {
        return headerMetas;
    }

    @Override
    public void addHeaderMeta(HeaderMetaBean headerMeta) {
        headerMetas.add(headerMeta);
    }
}
