/*
 * Builds a HieMenu tree from a flat list and applies one move to it. The list is copied and sorted
 * by original code, and each node is attached to the first node that isParentOf it, or else to a
 * synthetic root. The nodes are also indexed by original code. A caller then calls move once and
 * reads getDirtyHieMenus to learn which menus got a new code.
 */
package com.mirario.eams.system.menu.domain.repo;

import com.mirario.eams.system.menu.domain.model.Menu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class HieMenuMoveHelper {

    private List<HieMenu> hieMenus;

    private Map<String, HieMenu> codeToHieMenu;

    private HieMenu root;

    public HieMenuMoveHelper(List<HieMenu> hieMenus) {
        this.hieMenus = new ArrayList<>();
        this.codeToHieMenu = new HashMap<>();
        // Its null id is what stops the code recursion, so top-level nodes get an unprefixed code
        // such as "02".
        this.root = new HieMenu(null, "0");
        this.hieMenus.addAll(hieMenus);
        init();
    }

    /**
     * The node is found by its pre-move code. A blank parent part of the target code means the top
     * level, and the target index comes from the target code's index part.
     */
    public void move(String menuCode, String toPositionCode) {
        HieMenu hieMenu = codeToHieMenu.get(menuCode);
        String parentCode = Menu.getParentCode(toPositionCode);
        HieMenu newParent;
        if (StringUtils.isBlank(parentCode)) {
            newParent = this.root;
        } else {
            newParent = codeToHieMenu.get(parentCode);
        }
        hieMenu.attachNewParent(newParent, Integer.parseInt(Menu.getIndexCode(toPositionCode)));
    }

    public List<HieMenu> getDirtyHieMenus() {
        return this.hieMenus
                .stream()
                .filter(hieMenu -> hieMenu.isDirty())
                .collect(Collectors.toList());
    }

    private void init() {
        Collections.sort(this.hieMenus);
        for (HieMenu hieMenu : this.hieMenus) {
            // A linear scan of the whole list for each node, taking the first parent match in
            // sorted order.
            HieMenu parent = getParent(hieMenu);
            if (parent == null) {
                parent = this.root;
            }
            parent.addChildren(hieMenu);
        }
        for (HieMenu hieMenu : this.hieMenus) {
            this.codeToHieMenu.put(hieMenu.getOriginalCode(), hieMenu);
        }
    }

    private HieMenu getParent(HieMenu hieMenu) {
        for (HieMenu menu : this.hieMenus) {
            if (menu.isParentOf(hieMenu)) {
                return menu;
            }
        }
        return null;
    }
}
