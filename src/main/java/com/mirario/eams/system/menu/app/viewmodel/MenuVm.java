/*
 * Menu data for views: code and names from the base class, permission code, URL, remark, identity
 * and three flags.
 */
package com.mirario.eams.system.menu.app.viewmodel;

import com.mirario.eams.infras.dto.RootI18nCodeDto;
import com.mirario.eams.system.security.Identity;

import lombok.Getter;
import lombok.Setter;

/**
 * 菜单视图模型: a menu's own fields, without buttons and business types.
 */
@Getter
@Setter
public class MenuVm extends RootI18nCodeDto {

    private static final long serialVersionUID = 2245716306011370931L;

    private String permCode;

    private String url;

    private String remark;

    private Identity identity;

    /**
     * Primitive flags, false unless they are set.
     */
    private boolean enabled;

    private boolean authorityable;

    private boolean appendDivider;

}
