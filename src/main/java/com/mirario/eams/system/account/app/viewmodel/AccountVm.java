package com.mirario.eams.system.account.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * 账号视图模型: the account's own fields, without person, roles and departments.
 */
@Getter
@Setter
public class AccountVm extends RootDto {

    private static final long serialVersionUID = 5640815302262125745L;

    private String loginName;

    /**
     * Primitive flags default to false until they are set.
     */
    private boolean enabled;

    private boolean verified;

    private Date expirationDate;

    private Date createdAt;

}
