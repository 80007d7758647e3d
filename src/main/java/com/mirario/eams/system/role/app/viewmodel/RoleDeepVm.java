/*
 * Extends RoleVm with a BizTypeVm, which RoleDeepVmFactoryImpl fills in from each role's biz type
 * association.
 */
package com.mirario.eams.system.role.app.viewmodel;

import com.mirario.eams.system.biztype.app.viewmodel.BizTypeVm;

public class RoleDeepVm extends RoleVm {

    private static final long serialVersionUID = 1101434605696524989L;

    protected BizTypeVm bizType;

    public BizTypeVm getBizType() {
        return bizType;
    }

    public void setBizType(BizTypeVm bizType) {
        this.bizType = bizType;
    }


}
