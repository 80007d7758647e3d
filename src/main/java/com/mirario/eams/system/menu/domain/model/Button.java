/*
 * A menu's button: a permission code, key, enabled flag and needNorvaVik flag, linked to its menu
 * by MenuAssoc. Its permission code may hold a bizTypeId placeholder, which Menu's static helper
 * fills in. matchAnyPermCodes tries the code once per business type and succeeds on the first hit.
 * Equality and hashing use all five fields, while ordering uses permCode only.
 */
package com.mirario.eams.system.menu.domain.model;

import com.mirario.eams.infras.domain.Entity;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Set;

import lombok.Getter;
import lombok.Setter;
import org.apache.commons.lang.builder.CompareToBuilder;

@Setter
@Getter
public class Button implements Entity<Menu>, Comparable<Button> {

    private static final long serialVersionUID = 5982087272500394121L;

    private MenuAssoc menuAssoc;
    private String    permCode;
    private boolean   enabled;
    private String    key;
    private boolean   needNorvaVik;

    /**
     * 复制一份自身的clone，不修改原始对象
     *
     * @return
     */
    public static Button clone(Button origin) {
        Button r = new Button();

        r.setKey(origin.getKey());
        r.setPermCode(origin.getPermCode());
        r.setEnabled(origin.isEnabled());
        r.setNeedNorvaVik(origin.isNeedNorvaVik());
        // The clone shares origin's MenuAssoc object rather than copying it.
        r.setMenuAssoc(origin.getMenuAssoc());

        return r;
    }

    /**
     * 获取填充实际业务类型ID后的 permCode
     *
     * @param bizTypeId
     * @return
     */
    public String getPopulatedPermCode(Long bizTypeId) {
        // For example, permCode "order.{bizTypeId}.edit" with id 7 gives "order.7.edit"; a null
        // permCode or a null id returns permCode unchanged.
        return Menu.getPopulatedPermCode(permCode, bizTypeId);
    }

    public String getPopulatedPermCode(BizTypeAssoc bizTypeAssoc) {
        return Menu.getPopulatedPermCode(permCode, bizTypeAssoc);
    }

    @Override
    public int compareTo(Button o) {
        // Only permCode is compared, so buttons differing just in key or flags compare as 0.
        // CompareToBuilder places a null permCode before any non-null one.
        return new CompareToBuilder().append(permCode, o.permCode).toComparison();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Button button = (Button) o;

        if (enabled != button.enabled)
            return false;
        if (needNorvaVik != button.needNorvaVik)
            return false;
        if (menuAssoc != null ? !menuAssoc.equals(button.menuAssoc) : button.menuAssoc != null)
            return false;
        if (permCode != null ? !permCode.equals(button.permCode) : button.permCode != null)
            return false;
        return key != null ? key.equals(button.key) : button.key == null;

    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals checks, so equal buttons always get equal
        // hashes.
        int result = menuAssoc != null ? menuAssoc.hashCode() : 0;
        result = 31 * result + (permCode != null ? permCode.hashCode() : 0);
        result = 31 * result + (enabled ? 1 : 0);
        result = 31 * result + (key != null ? key.hashCode() : 0);
        result = 31 * result + (needNorvaVik ? 1 : 0);
        return result;
    }

    public boolean matchAnyPermCodes(Set<String> permittedCodes,
                                     Set<BizTypeAssoc> bizTypeAssocs) {
        // Returns false for an empty bizTypeAssocs set, even when permCode has no placeholder. A
        // null element leaves permCode unfilled before the lookup.
        for (BizTypeAssoc bizTypeAssoc : bizTypeAssocs) {
            if (permittedCodes.contains(this.getPopulatedPermCode(bizTypeAssoc))) {
                return true;
            }
        }
        return false;
    }
}
