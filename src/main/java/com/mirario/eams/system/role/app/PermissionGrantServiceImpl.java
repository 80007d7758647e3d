/*
 * Builds the menu-and-button trees offered when granting permissions to a role, each filtered
 * against a set of allowed permission codes. Each public query loads the account or role, fetches
 * enabled menus for an identity, gathers the allowed codes, and passes both to one of two filter
 * methods. Both filters turn menus into AuthzMenuDto entries with locale-resolved names. They end
 * with removeNoChildrenParentMenu, which prunes grouping entries left without a coded descendant.
 */
package com.mirario.eams.system.role.app;

import com.mirario.eams.infras.domain.AssociationBase;
import com.mirario.eams.infras.domain.RootI18nCodeModel;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.menu.domain.model.Button;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.repo.MenuRepository;
import com.mirario.eams.system.role.app.dto.AuthzButtonDto;
import com.mirario.eams.system.role.app.dto.AuthzMenuDto;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.role.domain.repo.RoleRepository;
import com.mirario.eams.system.security.Identity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PermissionGrantServiceImpl implements PermissionGrantService {

    @Autowired
    private AccountRepository accountRepository;
    @Autowired
    private MenuRepository menuRepository;
    @Autowired
    private RoleRepository roleRepository;

    @Override
    public List<AuthzMenuDto> getGrantableMenus(AccountAssoc accountAssoc, RoleAssoc roleAssoc, Locale locale) {
        Account account = accountRepository.getByAssoc(accountAssoc);

        // The target role decides the candidates: only enabled menus for its identity and biz type
        // are loaded.
        Role beGrantRole = roleRepository.getByAssoc(roleAssoc);
        List<Menu> menus = menuRepository.getEnabledByIdentityAndBizType(
                beGrantRole.getIdentity(), beGrantRole.getBizTypeAssoc());
        List<AuthzMenuDto> authzMenus = new ArrayList<>();

        Set<String> permCodes = new HashSet<>();
        //管理员，所有权限
        if(account.isRoot()){
            // A root account may grant everything on the candidate menus, so codes come from the
            // menus themselves, each populated with the target role's biz type. Buttons are
            // collected before the menu's own code is checked, so a menu without a code still
            // contributes its buttons.
            for (Menu menu : menus) {
                for (Button button : menu.getButtons()) {
                    if (button.getPermCode() == null) {
                        continue;
                    }
                    permCodes.add(button.getPopulatedPermCode(beGrantRole.getBizTypeAssoc()));
                }

                if (menu.getPermCode() == null) {
                    continue;
                }
                permCodes.add(menu.getPopulatedPermCode(beGrantRole.getBizTypeAssoc()));
            }
        }else {
            // 该账户可授权的角色id列表
            List<Long> grantOf = account.getGranterOf().stream().map(AssociationBase::getId).collect(Collectors.toList());
            // Other accounts may only pass on codes held by roles they are granter of. Only roles
            // with the same identity and biz type as the target count, and Objects.equals lets two
            // null biz types match.
            List<Role> grantableRoles = roleRepository.getByIds(grantOf);
            for (Role grantableRole : grantableRoles) {
                if (grantableRole.getIdentity().equals(beGrantRole.getIdentity())
                        && Objects.equals(grantableRole.getBizTypeAssoc(), beGrantRole.getBizTypeAssoc())) {
                    permCodes.addAll(grantableRole.getPermCodes());
                }
            }
        }
        // The filter populates each code with this biz type id, or null when the role has none,
        // before testing it.
        authzMenus.addAll(filterMenusByPermCodes(
                permCodes, menus,
                beGrantRole.getBizTypeAssoc() == null ? null : beGrantRole.getBizTypeAssoc().getId(),
                locale
                ));

        return authzMenus;
    }

    @Override
    public List<AuthzMenuDto> getPermittedMenus(RoleAssoc roleAssoc, Locale locale) {
        Role role = roleRepository.getByAssoc(roleAssoc);

        // Here the allowed codes are the role's own stored codes, so the result is what the role
        // already holds.
        List<Menu> menus = menuRepository.getEnabledByIdentityAndBizType(role.getIdentity(), role.getBizTypeAssoc());
        return filterMenusByPermCodes(role.getPermCodes(), menus, role.getBizTypeAssoc() == null ? null : role.getBizTypeAssoc().getId(), locale);
    }

    @Override
    public List<AuthzMenuDto> getButtonNeedNorvaVikMenus(AccountAssoc accountAssoc, Locale locale) {
        Account account = accountRepository.getByAssoc(accountAssoc);

        Set<RoleAssoc> grantableRoleAssocs = account.getGrantableRoles();
        List<Role> grantableRoles = roleRepository.getByAssocs(grantableRoleAssocs);

        Set<Identity> identities = grantableRoles.stream().map(Role::getIdentity).collect(Collectors.toSet());
        // Unless some grantable role has ADMINISTRATOR identity, an empty list is returned before
        // any menu is loaded.
        if (!identities.contains(Identity.ADMINISTRATOR)) {
            return Collections.emptyList();
        }

        List<Menu> menus = menuRepository.getEnabledByIdentity(Identity.ADMINISTRATOR)
                .stream()
                .map(m -> Menu.clone(m))
                .collect(Collectors.toList());
        List<Menu> needNorvaVikMenus = new ArrayList<>();
        // Collectors.toMap throws IllegalStateException if two of these menus share a code.
        Map<String,Menu> code2MenuMap = menus.stream().collect(Collectors.toMap(Menu::getCode, Function.identity()));

        for (Menu menu : menus) {
            // Each menu keeps only its isNeedNorvaVik buttons. Menus without any lose all their
            // buttons and stay out of the list, though they may come back below as ancestors of a
            // listed menu.
            Set<Button> needNorvaVikButtons = menu.getButtons().stream().filter(Button::isNeedNorvaVik).collect(Collectors.toSet());
            //只有有需要超管才能设定的菜单作为一行显示
            if(CollectionUtils.isNotEmpty(needNorvaVikButtons)){
                menu.getButtons().clear();
                menu.setButtons(needNorvaVikButtons);
                needNorvaVikMenus.add(menu);
            }else{
                menu.getButtons().clear();
            }
        }
        List<Menu> parentMenus = new ArrayList<>();
        // Ancestors give each listed menu its path up the tree.
        needNorvaVikMenus.forEach(menu -> parentMenus.addAll(findAncestorMenus(menu,code2MenuMap)));
        needNorvaVikMenus.addAll(parentMenus);

        // The allowed codes are the union over every grantable role, whatever its identity.
        Set<String> permCodes = new HashSet<>();
        for (Role grantableRole : grantableRoles) {
            permCodes.addAll(grantableRole.getPermCodes());
        }
        Collections.sort(needNorvaVikMenus, Comparator.comparing(RootI18nCodeModel::getCode));
        return filterMenusByPermCodes2(permCodes, needNorvaVikMenus, locale);
    }

    /**
     * Returns the ancestors ordered from the topmost down to the direct parent, since the
     * recursion runs before the parent is appended. The walk stops at a blank parent code or at
     * one missing from the map. Example: C with parent B, B with parent A, and A with a blank
     * parent gives [A, B].
     */
    private List<Menu> findAncestorMenus(Menu menu, Map<String,Menu> code2MenuMap) {
        String parentCode = menu.getParentCode();
        if(StringUtils.isBlank(parentCode)){
            return Collections.emptyList();
        }
        Menu parentMenu = code2MenuMap.get(parentCode);
        if(parentMenu == null){
            return Collections.emptyList();
        }
        List<Menu> ancestorMenus = new ArrayList<>();
        ancestorMenus.addAll(findAncestorMenus(parentMenu,code2MenuMap));
        ancestorMenus.add(parentMenu);
        return ancestorMenus;
    }

    /**
     * 遍历所有按钮，筛选并封装出最终可选权限
     */
    private List<AuthzMenuDto> filterMenusByPermCodes(Set<String> permittedCodes, List<Menu> menus, Long bizTypeId, Locale locale) {
        // Menus with no code always become entries with a null code and serve as grouping nodes.
        // Coded menus are kept only when their populated code is in permittedCodes, and a dropped
        // menu takes its buttons with it.
        List<AuthzMenuDto> authzMenus = new ArrayList<>();
        for (Menu menu : menus) {
            AuthzMenuDto authzMenu = null;

            if (menu.getPermCode() == null) {
                authzMenu = new AuthzMenuDto(menu.getCode(),
                        menu.getName(locale), null);
            } else {
                String menuPermCode = menu.getPopulatedPermCode(bizTypeId);
                if (!permittedCodes.contains(menuPermCode)) {
                    continue;
                }
                authzMenu = new AuthzMenuDto(menu.getCode(),
                        menu.getName(locale), menuPermCode);
            }

            authzMenus.add(authzMenu);
            // Buttons are tested the same way, so a kept menu may end up with no buttons.
            for (Button button : menu.getButtons()) {
                String buttonPermCode = button.getPopulatedPermCode(bizTypeId);
                if (!permittedCodes.contains(buttonPermCode)) {
                    continue;
                }
                authzMenu.addButtons(new AuthzButtonDto(button.getKey(), buttonPermCode));
            }
        }
        removeNoChildrenParentMenu(authzMenus);
        return authzMenus;
    }

    /**
     *  筛选可配置按钮和菜单
     * @param permittedCodes 用户拥有的菜单和按钮
     * @param menus 全量的可配置菜单和按钮
     * @param locale 用户当前地区
     * @return authzMenus 过滤后得到的用户可配置菜单和按钮
     */
    private List<AuthzMenuDto> filterMenusByPermCodes2(Set<String> permittedCodes, List<Menu> menus, Locale locale) {
        // Unlike filterMenusByPermCodes, buttons are matched through matchAnyPermCodes using the
        // menu's own biz types. Each menu's button collection is overwritten in place, so the
        // caller's Menu objects change.
        for (Menu menu : menus) {
            List<Button> reserveButtons = new ArrayList<>();
            for(Button button : menu.getButtons()) {
                if (button.matchAnyPermCodes(permittedCodes,menu.getBizTypeAssocs())) {
                    reserveButtons.add(button);
                }
            }
            menu.getButtons().clear();
            menu.getButtons().addAll(reserveButtons);
        }
        List<Menu> filteredMenus = menus.stream()
                .filter(menu -> menu.getPermCode() == null ||
                        menu.matchAnyPermCodes(permittedCodes))
                .collect(Collectors.toList());


        List<AuthzMenuDto> authzMenus = new ArrayList<>();
        for (Menu menu : filteredMenus) {
            // The entries carry the unpopulated codes of the menu and its buttons.
            AuthzMenuDto authzMenu = new AuthzMenuDto(menu.getCode(),
                        menu.getName(locale), menu.getPermCode());
            for (Button button : menu.getButtons()) {
                authzMenu.addButtons(new AuthzButtonDto(button.getKey(), button.getPermCode()));
            }
            authzMenus.add(authzMenu);
        }
        removeNoChildrenParentMenu(authzMenus);
        return authzMenus;
    }

    //删除没有带权限码的子节点的父节点菜单
    private void removeNoChildrenParentMenu(List<AuthzMenuDto> authzMenus){
        // Only entries with a blank code are candidates, and one is removed unless some entry it
        // isAncestorOf has a non-blank code. Every check reads the unmodified list, so no removal
        // affects another decision, and an uncoded group lying between a group and a coded entry
        // does not hide that entry.
        List<AuthzMenuDto> menuToBeRemoved = authzMenus.stream().filter(parent -> {
            if(StringUtils.isNotBlank(parent.getPermCode())){
                return false;
            }
            boolean hasLeafChild = false;
            for (AuthzMenuDto child : authzMenus) {
                if(parent.isAncestorOf(child)){
                    if(StringUtils.isNotBlank(child.getPermCode())){
                        hasLeafChild = true;
                        break;
                    }
                }
            }
            return !hasLeafChild;
        }).collect(Collectors.toList());
        authzMenus.removeAll(menuToBeRemoved);
    }
}
