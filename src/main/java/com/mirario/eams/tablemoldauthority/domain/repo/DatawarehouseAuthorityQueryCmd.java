/*
 * Query criteria for DatawarehouseAuthority that hold a data warehouse reference and an authority
 * item reference. Both are stored as given with no checks, and either may be null. The code that
 * builds the query reads them through the getters.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;

public class DatawarehouseAuthorityQueryCmd extends QueryCommand {

    /**
     * 数据仓库关联对象
     */
    protected DatawarehouseAssoc datawarehouseAssoc;

    /**
     * 权限预设关联对象
     */
    protected AuthorityItemAssoc authorityItemAssoc;

    public DatawarehouseAssoc getDatawarehouseAssoc() {
        return this.datawarehouseAssoc;
    }

    public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
        this.datawarehouseAssoc = datawarehouseAssoc;
    }

    public AuthorityItemAssoc getAuthorityItemAssoc() {
        return authorityItemAssoc;
    }

    public void setAuthorityItemAssoc(AuthorityItemAssoc authorityItemAssoc) {
        this.authorityItemAssoc = authorityItemAssoc;
    }

}
