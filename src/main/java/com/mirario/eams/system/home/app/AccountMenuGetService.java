/*
 * Contract for listing the menus an account may see for an identity and business type, with links
 * prefixed by the context path and titles localised.
 */
package com.mirario.eams.system.home.app;

import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.home.app.dto.MenuDto;
import com.mirario.eams.system.security.Identity;

import java.util.List;
import java.util.Locale;

public interface AccountMenuGetService {
    List<MenuDto> getMenus(AccountAssoc accountAssoc, Identity identityAssoc, BizTypeAssoc bizTypeAssoc, String contextPath, Locale locale);
}
