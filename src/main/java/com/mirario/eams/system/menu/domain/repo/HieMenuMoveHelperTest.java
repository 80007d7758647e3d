/*
 * Checks how HieMenuMoveHelper renumbers hierarchical menu codes, where each level is a two-digit
 * segment joined by dots. Each test builds a flat list of HieMenu objects, passes it to a new
 * helper, calls move once with a source code and a target code, then reads getDirtyHieMenus to see
 * which menus got a new code. The cases cover moving a subtree to an unused top-level code and
 * moving one onto a code that another menu already holds.
 */
package com.mirario.eams.system.menu.domain.repo;

import java.util.ArrayList;
import java.util.List;

import static org.testng.Assert.assertEquals;
import org.testng.annotations.Test;

public class HieMenuMoveHelperTest {

    @Test
    public void testMove() throws Exception {
        // Menus are added out of code order (02.01 third, 01.03.01 before its parent 01.03), yet
        // the dirty list asserted below still starts with the moved root and then its children in
        // code order.
        List<HieMenu> menuList = new ArrayList<>();

        HieMenu menu1 = new HieMenu(1L, "01");
        HieMenu menu2 = new HieMenu(2L, "01.01");
        HieMenu menu3 = new HieMenu(3L, "01.01.01");
        HieMenu menu4 = new HieMenu(4L, "01.01.02");
        HieMenu menu5 = new HieMenu(5L, "01.01.03");
        HieMenu menu6 = new HieMenu(6L, "01.02");
        // The menu with id 7 and code 01.03 is the one moved below; ids 8 and 9 are its two
        // children.
        HieMenu menu9 = new HieMenu(7L, "01.03");
        HieMenu menu7 = new HieMenu(8L, "01.03.01");
        HieMenu menu8 = new HieMenu(9L, "01.03.02");
        HieMenu menu10 = new HieMenu(10L, "02");
        HieMenu menu11 = new HieMenu(11L, "02.01");

        menuList.add(menu1);
        menuList.add(menu2);
        menuList.add(menu11);
        menuList.add(menu3);
        menuList.add(menu4);
        menuList.add(menu7);
        menuList.add(menu6);
        menuList.add(menu9);
        menuList.add(menu8);
        menuList.add(menu10);
        menuList.add(menu5);

        HieMenuMoveHelper hieMenuMoveHelper = new HieMenuMoveHelper(menuList);
        // Target 03 is used by no menu, so only the moved menu and its two children change, giving
        // exactly 3 dirty entries; none of its former siblings under 01 is reported.
        hieMenuMoveHelper.move("01.03", "03");
        List<HieMenu> dirtyHieMenus = hieMenuMoveHelper.getDirtyHieMenus();
        assertEquals(dirtyHieMenus.size(), 3);
        // The moved root has a null parent id because 03 is top level, while both children still
        // point at id 7, so the move keeps links inside the subtree and rewrites only the code
        // prefix 01.03 to 03.
        assertEquals(dirtyHieMenus.get(0).getParent().getId(), null);
        assertEquals(dirtyHieMenus.get(1).getParent().getId(), new Long(7L));
        assertEquals(dirtyHieMenus.get(2).getParent().getId(), new Long(7L));
        assertEquals(dirtyHieMenus.get(0).getNewCode(), "03");
        assertEquals(dirtyHieMenus.get(1).getNewCode(), "03.01");
        assertEquals(dirtyHieMenus.get(2).getNewCode(), "03.02");
    }

    // 测试同一父节点下的菜单移动
    @Test
    public void testMove2() throws Exception {
        List<HieMenu> menuList = new ArrayList<>();

        HieMenu menu1 = new HieMenu(1L, "23");
        HieMenu menu2 = new HieMenu(2L, "23.01");
        HieMenu menu9 = new HieMenu(3L, "23.02");
        HieMenu menu7 = new HieMenu(4L, "23.03");

        HieMenu menu13 = new HieMenu(5L, "24");
        HieMenu menu14 = new HieMenu(6L, "24.01");
        HieMenu menu15 = new HieMenu(7L, "24.02");
        HieMenu menu16 = new HieMenu(8L, "24.03");

        HieMenu menu20 = new HieMenu(9L, "25");
        HieMenu menu21 = new HieMenu(10L, "25.01");
        HieMenu menu22 = new HieMenu(11L, "25.02");
        HieMenu menu23 = new HieMenu(11L, "25.03");

        HieMenu menu24 = new HieMenu(11L, "26");
        HieMenu menu25 = new HieMenu(10L, "26.01");
        HieMenu menu26 = new HieMenu(11L, "26.02");
        HieMenu menu27 = new HieMenu(11L, "26.03");


        menuList.add(menu1);
        menuList.add(menu2);
        menuList.add(menu9);
        menuList.add(menu7);
        menuList.add(menu13);
        menuList.add(menu14);
        menuList.add(menu15);
        menuList.add(menu16);
        menuList.add(menu20);
        menuList.add(menu21);
        menuList.add(menu22);
        menuList.add(menu23);
        menuList.add(menu24);
        menuList.add(menu25);
        menuList.add(menu26);
        menuList.add(menu27);

        HieMenuMoveHelper hieMenuMoveHelper = new HieMenuMoveHelper(menuList);
        // Target 26 is already held, so the 25 subtree takes 26 and 26.01–26.03 and the old 26
        // subtree shifts to 27; four plus four menus change, giving 8 dirty entries.
        hieMenuMoveHelper.move("25", "26");
        List<HieMenu> dirtyHieMenus = hieMenuMoveHelper.getDirtyHieMenus();
        assertEquals(dirtyHieMenus.size(), 8);

        // New codes are read from the same HieMenu objects given to the constructor, so the helper
        // updates those instances in place.
        assertEquals(menu20.getNewCode(), "26");
        assertEquals(menu21.getNewCode(), "26.01");
        assertEquals(menu22.getNewCode(), "26.02");
        assertEquals(menu23.getNewCode(), "26.03");
        assertEquals(menu24.getNewCode(), "27");
        assertEquals(menu25.getNewCode(), "27.01");
        assertEquals(menu26.getNewCode(), "27.02");
        assertEquals(menu27.getNewCode(), "27.03");
    }

    // 测试同一父节点下的菜单移动
    @Test
    public void testMove3() throws Exception {
        List<HieMenu> menuList = new ArrayList<>();

        HieMenu menu1 = new HieMenu(1L, "23");
        HieMenu menu2 = new HieMenu(2L, "23.01");
        HieMenu menu9 = new HieMenu(3L, "23.02");
        HieMenu menu7 = new HieMenu(4L, "23.03");

        HieMenu menu13 = new HieMenu(5L, "24");
        HieMenu menu14 = new HieMenu(6L, "24.01");
        HieMenu menu15 = new HieMenu(7L, "24.02");
        HieMenu menu16 = new HieMenu(8L, "24.03");

        HieMenu menu20 = new HieMenu(9L, "25");
        HieMenu menu21 = new HieMenu(10L, "25.01");
        HieMenu menu22 = new HieMenu(11L, "25.02");
        HieMenu menu23 = new HieMenu(11L, "25.03");

        HieMenu menu24 = new HieMenu(11L, "26");
        HieMenu menu25 = new HieMenu(10L, "26.01");
        HieMenu menu26 = new HieMenu(11L, "26.02");
        HieMenu menu27 = new HieMenu(11L, "26.03");


        menuList.add(menu1);
        menuList.add(menu2);
        menuList.add(menu9);
        menuList.add(menu7);
        menuList.add(menu13);
        menuList.add(menu14);
        menuList.add(menu15);
        menuList.add(menu16);
        menuList.add(menu20);
        menuList.add(menu21);
        menuList.add(menu22);
        menuList.add(menu23);
        menuList.add(menu24);
        menuList.add(menu25);
        menuList.add(menu26);
        menuList.add(menu27);

        HieMenuMoveHelper hieMenuMoveHelper = new HieMenuMoveHelper(menuList);
        // Here 27 is free, so nothing has to shift and only the four menus of the 25 subtree are
        // dirty, half the count of testMove2.
        hieMenuMoveHelper.move("25", "27");
        List<HieMenu> dirtyHieMenus = hieMenuMoveHelper.getDirtyHieMenus();
        assertEquals(dirtyHieMenus.size(), 4);

        assertEquals(menu20.getNewCode(), "27");
        assertEquals(menu21.getNewCode(), "27.01");
        assertEquals(menu22.getNewCode(), "27.02");
        assertEquals(menu23.getNewCode(), "27.03");
    }

}
