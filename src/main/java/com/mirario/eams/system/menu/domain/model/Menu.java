/*
 * Menu node in a tree whose position is encoded in a dot-separated code such as "a.b.c". The
 * static helpers derive parent and last-segment codes and test parent or ancestor links from those
 * strings alone, and the instance methods wrap them with this menu's code. permCode and url may
 * hold a case-insensitive {bizTypeId} placeholder that is filled with a business type id.
 * matchAnyPermCodes grants access when any of the menu's business types yields a permitted code.
 */
package com.mirario.eams.system.menu.domain.model;

import com.mirario.eams.infras.domain.AssociationBase;
import com.mirario.eams.infras.domain.RootI18nCodeEntity;
import com.mirario.eams.infras.domain.RootI18nCodeModel;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.security.Identity;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;
import org.apache.commons.lang3.StringUtils;

@Getter
@Setter
public class Menu extends RootI18nCodeModel implements RootI18nCodeEntity<Menu> {

    /**
     * The (?i) flag makes the match case-insensitive, so "{BIZTYPEID}" is replaced too. Every
     * occurrence in the string is replaced.
     */
    private static final String BIZ_TYPE_FIELD_PATTERN = "(?i)\\{bizTypeId\\}";

    private static final long serialVersionUID = -628718654135794744L;

    private String      permCode;
    private String      url;
    private String      remark;
    private Identity    identity;
    private boolean     enabled;
    private boolean     authorityable;
    /**
     * Both sets start empty rather than null, so the loops in clone, getBizTypeIds and
     * matchAnyPermCodes work on a fresh menu.
     */
    private Set<BizTypeAssoc> bizTypeAssocs = new HashSet<>();
    private Set<Button> buttons             = new HashSet<>();
    private boolean     appendDivider       = false;

    private TableMoldAssoc tableMoldAssoc;
    private Long           tmId;

    /**
     * 复制一份自身的clone，不修改原始对象
     *
     * @return
     */
    public static Menu clone(Menu origin) {
        Menu r = new Menu();

        r.setId(origin.getId());
        r.setNameZh(origin.getNameZh());
        r.setNameEn(origin.getNameEn());
        r.setCode(origin.getCode());
        r.setPermCode(origin.getPermCode());
        r.setUrl(origin.getUrl());
        r.setIdentity(origin.getIdentity());
        r.setEnabled(origin.isEnabled());
        r.setTmId(origin.getTmId());
        r.setAuthorityable(origin.isAuthorityable());
        r.setAppendDivider(origin.isAppendDivider());
        r.setRemark(origin.getRemark());
        // The clone shares origin's bizTypeAssocs set, while each button is copied into the
        // clone's own buttons set.
        r.setBizTypeAssocs(origin.getBizTypeAssocs());

        for (Button button : origin.getButtons()) {
            r.getButtons().add(Button.clone(button));
        }

        return r;
    }

    public Set<Long> getBizTypeIds() {
        Set<Long> bizTypeIds = new HashSet<>(bizTypeAssocs.size());
        // Duplicate ids collapse in the set. For example, associations with ids 3, 3 and 5 give
        // {3, 5}.
        bizTypeIds.addAll(bizTypeAssocs.stream().map(AssociationBase::getId).collect(Collectors.toList()));
        return bizTypeIds;
    }

    /**
     * 获取填充实际业务类型ID后的 permCode
     *
     * @param bizTypeId
     * @return
     */
    public String getPopulatedPermCode(Long bizTypeId) {
        return getPopulatedPermCode(permCode, bizTypeId);
    }

    public String getPopulatedPermCode(BizTypeAssoc bizTypeAssoc) {
        return getPopulatedPermCode(permCode, bizTypeAssoc);
    }

    /**
     * 获取填充实际业务类型ID后的 url
     *
     * @param bizTypeId
     * @return
     */
    public String getPopulatedUrl(Long bizTypeId) {
        return getPopulatedUrl(url, bizTypeId);
    }

    public String getPopulatedUrl(BizTypeAssoc bizTypeAssoc) {
        return getPopulatedUrl(url, bizTypeAssoc);
    }

    /**
     * 获取父菜单Code
     *
     * @return
     */
    public String getParentCode() {
        return getParentCode(code);
    }

    /**
     * 获取菜单在树中的位置(末级菜单的Code)
     *
     * @return
     */
    public String getIndexCode() {
        return getIndexCode(code);
    }

    /**
     * 是否为指定菜单的父亲
     *
     * @param anotherMenu
     * @return
     */
    public boolean isParentOf(Menu anotherMenu) {
        // Guards the other menu and its code. If this menu's code is null the result is false,
        // because getParentCode never returns null.
        if (anotherMenu == null || anotherMenu.getCode() == null) return false;
        return isParentOf(code, anotherMenu.getCode());
    }

    /**
     * 是否为指定菜单的祖先
     *
     * @param anotherMenu
     * @return
     */
    public boolean isAncestorOf(Menu anotherMenu) {
        if (anotherMenu == null || anotherMenu.getCode() == null) return false;
        return isAncestorOf(code, anotherMenu.getCode());
    }


    // ---------------------- 静态方法 -----------------------

    /**
     * 获取父菜单Code
     *
     * @param menuCode
     * @return
     */
    public static String getParentCode(String menuCode) {
        String parentCode = "";

        // StringUtils.indexOf returns -1 for a null code, so both null and dotless codes give "".
        // Otherwise everything before the last dot is kept: "a.b.c" gives "a.b".
        if (org.apache.commons.lang3.StringUtils.indexOf(menuCode, '.') != -1) {
            parentCode = menuCode.substring(0, menuCode.lastIndexOf('.'));
        }

        return parentCode;
    }

    /**
     * 获取菜单在树中的位置(末级菜单的Code)
     *
     * @param menuCode
     * @return
     */
    public static String getIndexCode(String menuCode) {
        // A null or dotless code is returned as is, and otherwise the part after the last dot:
        // "a.b.c" gives "c".
        if (org.apache.commons.lang3.StringUtils.indexOf(menuCode, '.') == -1) {
            return menuCode;
        }

        return menuCode.substring(menuCode.lastIndexOf('.') + 1);
    }

    /**
     * 菜单1是否为菜单2的父亲
     *
     * @param menuCode1
     * @param menuCode2
     * @return
     */
    public static boolean isParentOf(String menuCode1, String menuCode2) {
        // Top-level codes have parent "", so "" is the parent of "a", while a null menuCode1 is
        // never a parent.
        return org.apache.commons.lang3.StringUtils.equals(menuCode1, getParentCode(menuCode2));
    }

    /**
     * 菜单1是否为菜单2的祖先
     *
     * @param menuCode1
     * @param menuCode2
     * @return
     */
    public static boolean isAncestorOf(String menuCode1, String menuCode2) {
        // A code is never its own ancestor. StringUtils.indexOf gives -1 when either code is null,
        // which also keeps isEmpty from running on null. The empty code is an ancestor of every
        // non-empty code. charAt cannot overrun, because menuCode2 starts with menuCode1 and is
        // not equal to it, so it is longer. For example, "a" is an ancestor of "a.b.c".
        if (org.apache.commons.lang3.StringUtils.equals(menuCode1, menuCode2)) return false;
        // The prefix must end at a dot, so "a.1" is not an ancestor of "a.10".
        return org.apache.commons.lang3.StringUtils.indexOf(menuCode2, menuCode1) == 0
                && (menuCode1.isEmpty() || menuCode2.charAt(menuCode1.length()) == '.');
    }

    /**
     * 获取填充实际业务类型ID后的 permCode
     *
     * @param permCode
     * @param bizTypeId
     * @return
     */
    protected static String getPopulatedPermCode(String permCode, Long bizTypeId) {
        // A null permCode or id returns the input unchanged. The id's decimal text is used as the
        // replacement: "{bizTypeId}.view" with 12 gives "12.view".
        if (null == permCode || null == bizTypeId) return permCode;
        return permCode.replaceAll(BIZ_TYPE_FIELD_PATTERN, bizTypeId.toString());
    }

    protected static String getPopulatedPermCode(String permCode, BizTypeAssoc bizTypeAssoc) {
        // A null association, or one with a null id, leaves permCode unfilled.
        if (bizTypeAssoc == null) return permCode;
        return getPopulatedPermCode(permCode, bizTypeAssoc.getId());
    }

    /**
     * 获取填充实际业务类型ID后的 url
     *
     * @param url
     * @param bizTypeId
     * @return
     */
    protected static String getPopulatedUrl(String url, Long bizTypeId) {
        // The same rules as getPopulatedPermCode apply: null input or id returns url unchanged.
        if (null == url || null == bizTypeId) return url;
        return url.replaceAll(BIZ_TYPE_FIELD_PATTERN, bizTypeId.toString());
    }

    protected static String getPopulatedUrl(String url, BizTypeAssoc bizTypeAssoc) {
        // A null association, or one whose id is null, returns url unfilled.
        if (bizTypeAssoc == null) return url;
        return getPopulatedUrl(url, bizTypeAssoc.getId());
    }

    public boolean matchAnyPermCodes(final Set<String> permittedCodes) {
        // Each business type is tried in turn, and the first populated code found in
        // permittedCodes returns true. A menu with no business types never matches.
        for (BizTypeAssoc bizTypeAssoc : bizTypeAssocs) {
            if (permittedCodes.contains(this.getPopulatedPermCode(bizTypeAssoc))) {
                return true;
            }
        }
        return false;
    }

    public TableMoldAssoc getTableMoldAssoc() {
        return tableMoldAssoc;
    }

    public void setTableMoldAssoc(TableMoldAssoc tableMoldAssoc) {
        this.tableMoldAssoc = tableMoldAssoc;
    }

}
