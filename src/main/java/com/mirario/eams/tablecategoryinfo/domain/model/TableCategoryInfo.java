/*
 * Defines a persistable root entity that links one table category to one data warehouse, each held
 * as an association reference rather than a loaded object.
 */
package com.mirario.eams.tablecategoryinfo.domain.model;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;

/**
 * Typing RootEntity with this interface itself lets the shared repository and mapper base types
 * work on it generically.
 */
public interface TableCategoryInfo extends PersistableEntity, RootEntity<TableCategoryInfo> {

    public TableCategoryAssoc getTableCategoryAssoc();

    public void setTableCategoryAssoc(TableCategoryAssoc tableCategoryAssoc);

    public DatawarehouseAssoc getDatawarehouseAssoc();

    public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc);

}
