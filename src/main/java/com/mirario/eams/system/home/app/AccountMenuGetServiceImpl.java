/*
 * Builds the menu list shown to an account. It loads the account's permission codes, fetches the
 * enabled menus for the identity and business type, and keeps each menu whose
 * business-type-populated permission code the account holds, or that has no code. A second pass
 * drops directory entries, those without a link, that have no linked descendant left, so empty
 * folders vanish from the result.
 */
package com.mirario.eams.system.home.app;

import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.home.app.dto.MenuDto;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.repo.MenuRepository;
import com.mirario.eams.system.security.Identity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AccountMenuGetServiceImpl implements AccountMenuGetService {

    @Autowired
    protected MenuRepository menuRepository;
    @Autowired
    protected AccountRepository accountRepository;

    @Override
    public List<MenuDto> getMenus(AccountAssoc accountAssoc, Identity identity, BizTypeAssoc bizTypeAssoc,
                                   String contextPath, Locale locale) {

        // The account must exist, because its permissions are read straight from the lookup
        // result.
        Account account = accountRepository.getByAssoc(accountAssoc);
        Set<String> permissions = account.getPermissions();

        // An account with no permissions sees no menus at all, even menus without a permission
        // code, so the menu query is skipped.
        if (CollectionUtils.isEmpty(permissions)) {
            return new ArrayList<>();
        }

        List<Menu> menus = menuRepository.getEnabledByIdentityAndBizType(identity, bizTypeAssoc);
        List<MenuDto> authzMenus = new ArrayList<>();

        for (Menu menu : menus) {
            String convertedMenuPermCode = null;
            String convertedMenuUrl = null;
            // Only menus with a permission code get a populated code and URL. A menu without one
            // keeps a null URL and therefore becomes a directory entry with no link.
            if (null != menu.getPermCode()) {
                convertedMenuPermCode = menu.getPopulatedPermCode(bizTypeAssoc);
                convertedMenuUrl = menu.getPopulatedUrl(bizTypeAssoc);

            }
            // A null code means no check, so such menus are kept here. Otherwise the account must
            // hold the exact populated code.
            if (null != convertedMenuPermCode) {
                if (!permissions.contains(convertedMenuPermCode)) {
                    continue;
                }
            }
            // Blank URLs become a null href, which marks the entry as a directory. Other URLs are
            // prefixed with contextPath; for example, "/app" plus "/holiday/list" gives
            // "/app/holiday/list".
            authzMenus.add(new MenuDto(menu.getCode(), menu.getParentCode(),
                    StringUtils.isBlank(convertedMenuUrl) ? null : contextPath + convertedMenuUrl,
                    menu.getName(locale), menu.isAppendDivider(), convertedMenuPermCode, menu.getRemark()));
        }

        // Collects directories to drop: entries with a blank href that have no linked descendant
        // among the kept menus. The check compares every pair, so its cost grows with the square
        // of the menu count.
        List<MenuDto> menuToBeRemoved = authzMenus.stream().filter((parent) -> {
            // a real menu
            if (StringUtils.isNotBlank(parent.getHref())) {
                return false;
            }
            // a dir menu
            boolean hasLeafChild = false;
            // Scans every kept entry, and only a descendant with a non-blank href counts. A folder
            // that holds only empty folders is therefore removed together with them.
            for (MenuDto child: authzMenus) {
                if (parent.isAncestorOf(child)) {
                    if (StringUtils.isNotBlank(child.getHref())) {
                        hasLeafChild = true;
                        break;
                    }
                }
            }
            return !hasLeafChild;
        }).collect(Collectors.toList());
        // Removal runs after the filter so that the ancestry check sees the full list. removeAll
        // matches by equals, which MenuDto does not override, so entries are matched by identity.
        authzMenus.removeAll(menuToBeRemoved);

        return authzMenus;
    }

}
