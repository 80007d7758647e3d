/*
 * Query criteria for TableMoldAuthority that hold a table mold reference and an authority item
 * reference. The bean does no checking, either reference may be left null, and the code that
 * builds the query reads both through the getters.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;

public class TableMoldAuthorityQueryCmd extends QueryCommand {

    /**
     * 表模型关联对象
     */
    protected TableMoldAssoc tableMoldAssoc;

    /**
     * 权限预设关联对象
     */
    protected AuthorityItemAssoc authorityItemAssoc;

    public TableMoldAssoc getTableMoldAssoc() {
        return this.tableMoldAssoc;
    }

    public void setTableMoldAssoc(TableMoldAssoc tableMoldAssoc) {
        this.tableMoldAssoc = tableMoldAssoc;
    }

    public AuthorityItemAssoc getAuthorityItemAssoc() {
        return authorityItemAssoc;
    }

    public void setAuthorityItemAssoc(AuthorityItemAssoc authorityItemAssoc) {
        this.authorityItemAssoc = authorityItemAssoc;
    }
}
