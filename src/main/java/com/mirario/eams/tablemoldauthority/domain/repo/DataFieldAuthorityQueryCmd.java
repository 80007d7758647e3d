/*
 * Query criteria for DataFieldAuthority that hold a data field reference and an authority item
 * reference. The bean does no checking, either reference may be left null, and the code that
 * builds the query reads both through the getters.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;

public class DataFieldAuthorityQueryCmd extends QueryCommand {

    /**
     * 数据字段关联对象
     */
    protected DataFieldAssoc dataFieldAssoc;

    /**
     * 权限预设关联对象
     */
    protected AuthorityItemAssoc authorityItemAssoc;

    public DataFieldAssoc getDataFieldAssoc() {
        return this.dataFieldAssoc;
    }

    public void setDataFieldAssoc(DataFieldAssoc dataFieldAssoc) {
        this.dataFieldAssoc = dataFieldAssoc;
    }

    public AuthorityItemAssoc getAuthorityItemAssoc() {
        return authorityItemAssoc;
    }

    public void setAuthorityItemAssoc(AuthorityItemAssoc authorityItemAssoc) {
        this.authorityItemAssoc = authorityItemAssoc;
    }
}
