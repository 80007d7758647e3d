/*
 * Integration tests for MenuRepository against a database set up by the Flyway test configuration,
 * with MenuMapper used for one direct lookup. The dependsOnMethods chain fixes the order:
 * testInsert creates two menus and stores their ids in testInsertIds, then testUpdate,
 * testGetByCode, testDeleteById, testDeleteByIds and the advanced queries follow, with
 * testGetCodeById also after testInsert. Later tests reuse rows and ids from earlier ones, so an
 * early failure makes TestNG skip the dependents.
 */
package com.mirario.eams.system.menu.domain.repo;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.menu.domain.model.Button;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.security.Identity;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertNotNull;
import static org.testng.Assert.assertNull;
import static org.testng.Assert.assertTrue;
import org.testng.annotations.Test;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = {"MenuRepositoryImplIT"})
public class MenuRepositoryImplIT extends FlywayIntegrationTests {

    @Autowired
    private MenuRepository menuRepository;

    @Autowired
    private MenuMapper menuMapper;

    // Index 0 holds the id of menu 01.08 (with two buttons and two biz-type links), index 1 that
    // of menu 01.09; both are filled only by testInsert.
    private Long[] testInsertIds = new Long[2];


    @Test
    public void testInsert() throws Exception {
        Menu menu = new Menu();
        menu.setNameZh("menu8");
        menu.setNameEn("menu8");
        menu.setCode("01.08");
        menu.setUrl("url");
        menu.setPermCode("menu8:{bizTypeId}:menu");
        menu.setIdentity(Identity.ADMINISTRATOR);

        Button button1 = new Button();
        Button button2 = new Button();

        button1.setKey("button8");
        button1.setPermCode("button8:{bizTypeId}:button");

        button2.setKey("button9");
        button2.setPermCode("button9:{bizTypeId}:button");
        button2.setNeedNorvaVik(true);

        menu.getButtons().add(button1);
        menu.getButtons().add(button2);

        menu.getBizTypeAssocs().add(new BizTypeAssoc(1L));
        menu.getBizTypeAssocs().add(new BizTypeAssoc(2L));

        // The id is read from the menu right after insert, so insert must write the generated id
        // back; each insert is expected to return 1, giving a sum of 2.
        int result = menuRepository.insert(menu);
        testInsertIds[0] = menu.getId();

        Menu menu2 = new Menu();
        menu2.setNameZh("menu9");
        menu2.setNameEn("menu9");
        menu2.setCode("01.09");
        menu2.setUrl("url");
        menu2.setPermCode("menu9:{bizTypeId}:menu");
        menu2.setIdentity(Identity.ADMINISTRATOR);

        result += menuRepository.insert(menu2);
        testInsertIds[1] = menu2.getId();

        assertEquals(result, 2);

        Menu dbMenu = (Menu) menuRepository.getById(menu.getId());

        assertMenuEquals(dbMenu, menu);

        Menu dbMenu2 = (Menu) menuRepository.getById(menu2.getId());

        assertMenuEquals(dbMenu2, menu2);
    }

    private void assertMenuEquals(Menu dbMenu, Menu expectedMenu) {
        assertEquals(dbMenu.getId(), expectedMenu.getId());
        assertEquals(dbMenu.getCode(), expectedMenu.getCode());
        assertEquals(dbMenu.getNameZh(), expectedMenu.getNameZh());
        assertEquals(dbMenu.getNameEn(), expectedMenu.getNameEn());
        assertEquals(dbMenu.getUrl(), expectedMenu.getUrl());
        assertEquals(dbMenu.getPermCode(), expectedMenu.getPermCode());
        assertEquals(dbMenu.getIdentity(), expectedMenu.getIdentity());

        // Child collections are compared by size plus containsAll, so row order from the database
        // does not matter and matching relies on the equals of Button and BizTypeAssoc.
        assertEquals(dbMenu.getButtons().size(), expectedMenu.getButtons().size());
        assertTrue(dbMenu.getButtons().containsAll(expectedMenu.getButtons()));

        assertEquals(dbMenu.getBizTypeAssocs().size(), expectedMenu.getBizTypeAssocs().size());
        assertTrue(dbMenu.getBizTypeAssocs().containsAll(expectedMenu.getBizTypeAssocs()));
    }

    @Test(dependsOnMethods = {"testInsert"})
    public void testUpdate() throws Exception {
        Menu menu = (Menu) menuRepository.getById(testInsertIds[0]);
        menu.setNameZh("menu0");
        menu.setNameEn("menu0");

        Button button3 = new Button();

        button3.setKey("button0");
        button3.setPermCode("button0:{bizTypeId}:button");
        button3.setNeedNorvaVik(true);

        menu.getButtons().add(button3);

        // Only the affected-row count is checked; the new names and third button are not reloaded.
        int result = menuRepository.update(menu);

        assertEquals(result, 1);
    }

    // Running after testGetByCode keeps the inserted rows in place for every read that needs them.
    @Test(dependsOnMethods = {"testGetByCode"})
    public void testDeleteById() throws Exception {
        int result = menuRepository.deleteById(testInsertIds[0]);

        assertEquals(result, 1);

        assertNull(menuRepository.getById(testInsertIds[0]));
    }

    @Test(dependsOnMethods = {"testDeleteById"})
    public void testDeleteByIds() throws Exception {
        // Both ids are passed, but menu 01.08 was already removed by testDeleteById, so only 01.09
        // is deleted and the count is 1.
        int result = menuRepository.deleteByIds(testInsertIds);

        assertEquals(result, 1);

        assertNull(menuRepository.getById(testInsertIds[0]));
        assertNull(menuRepository.getById(testInsertIds[1]));
    }

    @Test
    public void testGetMenuWithBizTypeAndIdentity() throws Exception {
        List<Menu> menus = menuRepository.getEnabledByIdentityAndBizType(Identity.ADMINISTRATOR, new BizTypeAssoc(1L));

        assertNotNull(menus.size());
    }

    @Test(dependsOnMethods = {"testUpdate"})
    public void testGetByCode() throws Exception {
        // 01.09 is the second menu from testInsert, still present because both delete tests run
        // after this one.
        Menu menu = menuRepository.getByIdentityAndCode(Identity.ADMINISTRATOR, "01.09");

        assertEquals(menu.getCode(), "01.09");
    }

    @Test(dependsOnMethods = {"testInsert"})
    public void testGetCodeById() throws Exception {
        Menu menu = new Menu();
        menu.setNameZh("menu11");
        menu.setNameEn("menu11");
        menu.setCode("01.11");
        menu.setUrl("url");
        menu.setPermCode("menu9:{bizTypeId}:menu");
        menu.setIdentity(Identity.ADMINISTRATOR);

        menuRepository.insert(menu);

        assertEquals(menuMapper.getCodeById(menu.getId()), menu.getCode());
    }

    @Test(dependsOnMethods = {"testDeleteByIds"})
    public void testAdvanceQuery1() throws Exception {
        MenuQueryCommand queryCommand = new MenuQueryCommand();
        queryCommand.setIdentity(Identity.STUDENT);
        // With the page cleared and only identity STUDENT set, the result must equal
        // getEnabledByIdentity for STUDENT, checked by size and containment.
        queryCommand.setQueryPage__(null);

        List<Menu> menus = menuRepository.advanceQuery(queryCommand);

        List<Menu> expectedMenus = menuRepository.getEnabledByIdentity(Identity.STUDENT);

        assertEquals(menus.size(), expectedMenus.size());
        assertTrue(menus.containsAll(expectedMenus));
    }

    @Test(dependsOnMethods = {"testDeleteByIds"})
    public void testAdvanceQuery2() throws Exception {
        MenuQueryCommand queryCommand = new MenuQueryCommand();
        queryCommand.setBizType(new BizTypeAssoc(1L));

        // No assertion follows; the test passes if a query filtered only by biz type 1 completes
        // without throwing.
        menuRepository.advanceQuery(queryCommand);
    }

}
