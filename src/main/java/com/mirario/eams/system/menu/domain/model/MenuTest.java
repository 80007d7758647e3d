/*
 * Unit tests for Menu's code helpers and placeholder helpers, run without Spring or a database.
 * The data provider supplies two menus whose placeholders differ only in letter case, and every
 * provider-driven test expects the same result for both, so substitution must ignore case. A null
 * id or a null BizTypeAssoc must leave the template unchanged, and a template with no placeholder
 * is returned as it is. The static tests fix the ancestor and parent rules for dot-separated
 * codes.
 */
package com.mirario.eams.system.menu.domain.model;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import org.testng.Assert;
import org.testng.annotations.DataProvider;
import org.testng.annotations.Test;

public class MenuTest {

    @DataProvider
    public Object[][] data() {

        Menu menu1 = new Menu();
        menu1.setPermCode("a:{bizTypeId}:b");
        menu1.setCode("10.02.01");
        menu1.setUrl("/bizType/{bizTypeId}/departments");

        Menu menu2 = new Menu();
        menu2.setPermCode("a:{bizTypeID}:b");
        menu2.setCode("10.02.01");
        menu2.setUrl("/bizType/{biztypeId}/departments");


        return new Object[][]{
            {menu1},
            {menu2}
        };
    }

    @Test(dataProvider = "data")
    public void testGetPopulatedPermCode(Menu menu) throws Exception {
        // The cast selects the Long overload, because a bare null would be ambiguous between the
        // Long and BizTypeAssoc versions of getPopulatedPermCode.
        Assert.assertEquals(menu.getPopulatedPermCode((Long)null), menu.getPermCode());
        Assert.assertEquals(menu.getPopulatedPermCode(1l), "a:1:b");
    }

    @Test(dataProvider = "data")
    public void testGetPopulatedPermCode1(Menu menu) throws Exception {
        Assert.assertEquals(menu.getPopulatedPermCode((BizTypeAssoc) null), menu.getPermCode());
        // Wrapping id 1 in a BizTypeAssoc must give the same text as passing the Long itself, so
        // "a:{bizTypeId}:b" becomes "a:1:b".
        Assert.assertEquals(menu.getPopulatedPermCode(new BizTypeAssoc(1l)), "a:1:b");
    }

    @Test(dataProvider = "data")
    public void testGetPopulatedUrl(Menu menu) throws Exception {
        Assert.assertEquals(menu.getPopulatedUrl((Long)null), menu.getUrl());
        Assert.assertEquals(menu.getPopulatedUrl(1l), "/bizType/1/departments");


        // A URL with no placeholder comes back unchanged whether the id is null or 1.
        Menu menu1 = new Menu();
        menu1.setPermCode("a:b");
        menu1.setCode("10.02.01");
        menu1.setUrl("/bizType/departments");

        Assert.assertEquals(menu1.getPopulatedUrl((Long)null), menu1.getUrl());
        Assert.assertEquals(menu1.getPopulatedUrl(1l), "/bizType/departments");

    }

    @Test(dataProvider = "data")
    public void testGetPopulatedUrl1(Menu menu) throws Exception {
        Assert.assertEquals(menu.getPopulatedUrl((BizTypeAssoc)null), menu.getUrl());
        Assert.assertEquals(menu.getPopulatedUrl(new BizTypeAssoc(1l)), "/bizType/1/departments");

        Menu menu1 = new Menu();
        menu1.setPermCode("a:b");
        menu1.setCode("10.02.01");
        menu1.setUrl("/bizType/departments");

        Assert.assertEquals(menu1.getPopulatedUrl((BizTypeAssoc)null), menu1.getUrl());
        Assert.assertEquals(menu1.getPopulatedUrl(new BizTypeAssoc(1l)), "/bizType/departments");
    }

    @Test(dataProvider = "data")
    public void testGetParentCode(Menu menu) throws Exception {
        // For "10.02.01", the expected parent is every segment except the last, giving "10.02".
        Assert.assertEquals(menu.getParentCode(), "10.02");
    }

    @Test(dataProvider = "data")
    public void testGetIndexCode(Menu menu) throws Exception {
        // The index code is the last segment, so "10.02.01" gives "01".
        Assert.assertEquals(menu.getIndexCode(), "01");
    }

    @Test
    public void testIsAncestorOf() throws Exception {

        // An ancestor is a strict prefix ending at a dot boundary at any depth, so "10" is an
        // ancestor of "10.01.02".
        Assert.assertTrue(Menu.isAncestorOf("10", "10.10"));
        Assert.assertTrue(Menu.isAncestorOf("10.01", "10.01.10"));
        Assert.assertTrue(Menu.isAncestorOf("10", "10.01.02"));


        // "02.01" matches only the end of the code and not its start, "10" is not its own
        // ancestor, and "10.1" is a text prefix of "10.10" but stops in the middle of a segment.
        Assert.assertFalse(Menu.isAncestorOf("02.01", "10.02.01"));
        Assert.assertFalse(Menu.isAncestorOf("10", "10"));
        Assert.assertFalse(Menu.isAncestorOf("10.1", "10.10"));

    }


    @Test
    public void testIsParentOf() throws Exception {

        // A parent sits exactly one level up, so "10" is an ancestor of "10.01.02" but not its
        // parent.
        Assert.assertTrue(Menu.isParentOf("10.01", "10.01.02"));
        Assert.assertTrue(Menu.isParentOf("10", "10.10"));


        Assert.assertFalse(Menu.isParentOf("10", "10.01.02"));
        Assert.assertFalse(Menu.isParentOf("02.01", "01.01.01"));
    }
}
