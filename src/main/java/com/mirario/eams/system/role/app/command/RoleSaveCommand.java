/*
 * Holds the input for saving a role: the names nameZh and nameEn, an Identity, a biz type
 * association and the creating Account, each with a plain getter and setter.
 */
package com.mirario.eams.system.role.app.command;

import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.security.Identity;

import javax.validation.constraints.NotNull;

public class RoleSaveCommand {

    @NotNull
    private String nameZh;

    private String nameEn;

    private Identity identity;

    private BizTypeAssoc bizType;

    private Account creator;

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public Identity getIdentity() {
        return identity;
    }

    public void setIdentity(Identity identity) {
        this.identity = identity;
    }

    public BizTypeAssoc getBizType() {
        return bizType;
    }

    public void setBizType(BizTypeAssoc bizType) {
        this.bizType = bizType;
    }

    public Account getCreator() {
        return creator;
    }

    public void setCreator(Account creator) {
        this.creator = creator;
    }
}
