package com.mirario.eams.system.account.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.department.domain.model.Department;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * One business type on the authorize page (id is the business type's): its departments and the
 * account's data permission in it, null when it has none.
 */
@Getter
@Setter
public class AuthorizeSearchVm extends RootDto {

    private static final long serialVersionUID = -2519418346416453785L;

    /**
     * Starts as an empty list, so it is only null if a setter puts null in.
     */
    private List<Department> departments = new ArrayList<>();

    /**
     * Holds one permission, not a list, despite the plural name.
     */
    private AccountDataPermission accountDataPermissions;

}
