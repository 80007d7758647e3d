/*
 * Filter for IndexsExcel queries, combining an exact table name, a partial-match table name and a
 * menu reference.
 */
package com.mirario.eams.indexexcel.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.menu.domain.model.MenuAssoc;

public class IndexsExcelQueryCmd extends QueryCommand {

    protected String tableName;

    /**
     * Kept separate from tableName so a query can match exactly, by pattern or by both.
     */
    protected String tableNameLike;

    protected MenuAssoc menuAssoc;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableNameLike() {
        return tableNameLike;
    }

    public void setTableNameLike(String tableNameLike) {
        this.tableNameLike = tableNameLike;
    }

    public MenuAssoc getMenuAssoc() {
        return menuAssoc;
    }

    public void setMenuAssoc(MenuAssoc menuAssoc) {
        this.menuAssoc = menuAssoc;
    }

}
