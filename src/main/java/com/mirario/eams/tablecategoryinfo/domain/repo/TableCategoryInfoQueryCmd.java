/*
 * Carries search parameters for table category info: a category reference, business and physical
 * table name strings, table type and table mold references, and a statistical time string. No
 * filtering logic lives here. Each field starts null and is only stored and returned through its
 * getter and setter, so a consumer must treat an unset field as null.
 */
package com.mirario.eams.tablecategoryinfo.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.basecodes.domain.model.TableTypeAssoc;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;

public class TableCategoryInfoQueryCmd extends QueryCommand {

    /**
     * Narrows a search to one category by association reference. Null means no category was given.
     */
    protected TableCategoryAssoc tableCategoryAssoc;
    /**
     * Stored exactly as given. No wildcards are added and no trimming is done in this class.
     */
    protected String businessTableNameLike;
    /**
     * Handled the same way as businessTableNameLike: raw text, with no escaping or pattern
     * building here.
     */
    protected String physicsTableNameLike;
    /**
     * A reference to a base-code table type. Like every field here, it is passed through
     * untouched.
     */
    protected TableTypeAssoc tableTypeAssoc;
    /**
     * A reference to a table mold from the system tablemodel package.
     */
    protected TableMoldAssoc tableMoldAssoc;
    /**
     * Kept as a raw String. This class does not parse it or check its format, so any malformed
     * value reaches the consumer as is.
     */
    protected String statisticalTime;

    public TableCategoryAssoc getTableCategoryAssoc() {
        return this.tableCategoryAssoc;
    }

    public void setTableCategoryAssoc(TableCategoryAssoc tableCategoryAssoc) {
        this.tableCategoryAssoc = tableCategoryAssoc;
    }

    public String getBusinessTableNameLike() {
        return businessTableNameLike;
    }

    public void setBusinessTableNameLike(String businessTableNameLike) {
        this.businessTableNameLike = businessTableNameLike;
    }

    public String getPhysicsTableNameLike() {
        return physicsTableNameLike;
    }

    public void setPhysicsTableNameLike(String physicsTableNameLike) {
        this.physicsTableNameLike = physicsTableNameLike;
    }

    public TableTypeAssoc getTableTypeAssoc() {
        return tableTypeAssoc;
    }

    public void setTableTypeAssoc(TableTypeAssoc tableTypeAssoc) {
        this.tableTypeAssoc = tableTypeAssoc;
    }

    public TableMoldAssoc getTableMoldAssoc() {
        return tableMoldAssoc;
    }

    public void setTableMoldAssoc(TableMoldAssoc tableMoldAssoc) {
        this.tableMoldAssoc = tableMoldAssoc;
    }

    public String getStatisticalTime() {
        return statisticalTime;
    }

    public void setStatisticalTime(String statisticalTime) {
        this.statisticalTime = statisticalTime;
    }
}
