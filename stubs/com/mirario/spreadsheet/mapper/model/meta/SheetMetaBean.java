// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.model.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class SheetMetaBean implements SheetMeta {

    private final int dataStartRowIndex;
    private final List<FieldMeta> fieldMetas = new ArrayList<>();

    public SheetMetaBean(int dataStartRowIndex) {
        this.dataStartRowIndex = dataStartRowIndex;
    }

    public void addFieldMeta(FieldMeta fieldMeta) {
        fieldMetas.add(fieldMeta);
    }

    @Override
    public int getDataStartRowIndex() {
        return dataStartRowIndex;
    }

    @Override
    public List<FieldMeta> getFieldMetas() {
        return fieldMetas;
    }

    @Override
    public List<FieldMeta> getFieldMetas(String name) {
        return fieldMetas.stream().filter(f -> f.getName().equals(name)).collect(Collectors.toList());
    }

    @Override
    public FieldMeta getUniqueFieldMeta(String name) {
        List<FieldMeta> found = getFieldMetas(name);
        if (found.size() > 1) {
            throw new IllegalStateException("field [" + name + "] is in more than one column");
        }
        return found.isEmpty() ? null : found.get(0);
    }
}
