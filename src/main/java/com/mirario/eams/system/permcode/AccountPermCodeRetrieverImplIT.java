/*
 * Integration tests for the retriever that narrows a role's stored permission codes to those that
 * enabled menus and buttons actually yield. Each test inserts random business types, a role whose
 * codes are written for business type A, and menus whose codes carry a {biztypeId} placeholder. It
 * then refreshes the retriever's cache and reads the role's codes. The expected sets show that a
 * role code survives only when an enabled menu or button of the same identity produces it once the
 * placeholder is filled with a business-type id. Menus are deleted in finally blocks because every
 * test reuses the same menu codes.
 */
package com.mirario.eams.system.permcode;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeTestFactory;
import com.mirario.eams.system.menu.domain.model.Button;
import com.mirario.eams.system.menu.domain.model.Menu;
import com.mirario.eams.system.menu.domain.repo.MenuRepository;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.role.domain.repo.RoleRepository;
import com.mirario.eams.system.security.Identity;

import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

import static com.mirario.eams.infras.random.RandomGenerator.randomStringAlphanumeric;

@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(dependsOnGroups = {"RoleRepositoryImplIT", "BizTypeMapperIT", "BizTypeRepositoryIT"})
public class AccountPermCodeRetrieverImplIT extends FlywayIntegrationTests {

    @Autowired
    private AccountPermCodeRetrieverImpl accountPermCodeRetriever;
    @Autowired
    private RoleRepository roleRepository;
    @Autowired
    private MenuRepository menuRepository;
    @Autowired
    private BizTypeTestFactory bizTypeTestFactory;

    @Test
    public void testGetPermCodes1() throws Exception {

        // Each test inserts fresh business types through the factory, so their ids, and the codes
        // built from them, differ from test to test.
        BizType bizTypeA = bizTypeTestFactory.newRandomAndInsert();

        BizType bizTypeB = bizTypeTestFactory.newRandomAndInsert();

        Role role = new Role();
        role.setNameZh(randomStringAlphanumeric(8));
        role.setNameEn(randomStringAlphanumeric(8));
        role.setBizTypeAssoc(new BizTypeAssoc(bizTypeA.getId()));
        role.setIdentity(Identity.ADMINISTRATOR);
        // The codes are concrete for bizTypeA. The a-codes match menu A's menu and both of its
        // buttons, and the c-codes match only menu C's menu and first button. Nothing is granted
        // for menu B.
        role.getPermCodes().add("a:" + bizTypeA.getId() + ":menu");
        role.getPermCodes().add("a:" + bizTypeA.getId() + ":btn1");
        role.getPermCodes().add("a:" + bizTypeA.getId() + ":btn2");
        role.getPermCodes().add("c:" + bizTypeA.getId() + ":menu");
        role.getPermCodes().add("c:" + bizTypeA.getId() + ":btn1");
        roleRepository.insert(role);

        Menu menuA = this.createMenu("100.01", "a", bizTypeA);
        this.menuRepository.insert(menuA);

        Menu menuB = this.createMenu("100.02", "b", bizTypeA);
        this.menuRepository.insert(menuB);

        // Menu C belongs to both business types, yet only codes filled with bizTypeA's id can
        // appear, since the role grants nothing for bizTypeB.
        Menu menuC = this.createMenu("100.03", "c", bizTypeA, bizTypeB);
        this.menuRepository.insert(menuC);

        // Refreshing after the inserts is what lets the retriever see the menus just added.
        accountPermCodeRetriever.refreshCache();
        Set<String> permCodes = accountPermCodeRetriever.getPermCodes(new RoleAssoc(role.getId()));
        try {
            // All five role codes are backed by menus: 3 from menu A (menu, btn1, and btn2 despite
            // its mixed-case placeholder) plus 2 from menu C. The result is the role's codes, not
            // every code the menus can produce.
            Assert.assertEquals(permCodes.size(), 5);
            Assert.assertTrue(permCodes.contains("a:" + bizTypeA.getId() + ":menu"));
            Assert.assertTrue(permCodes.contains("a:" + bizTypeA.getId() + ":btn1"));
            Assert.assertTrue(permCodes.contains("a:" + bizTypeA.getId() + ":btn2"));
            Assert.assertTrue(permCodes.contains("c:" + bizTypeA.getId() + ":menu"));
            Assert.assertTrue(permCodes.contains("c:" + bizTypeA.getId() + ":btn1"));
        } finally {
            // Deleting in finally runs even when an assertion fails, so the next test can reuse
            // codes 100.01 to 100.03 and its cache refresh does not pick up these menus.
            this.menuRepository.delete(menuA);
            this.menuRepository.delete(menuB);
            this.menuRepository.delete(menuC);
        }
    }

    @Test
    public void testGetPermCodes2() throws Exception {

        BizType bizTypeA = bizTypeTestFactory.newRandomAndInsert();

        BizType bizTypeB = bizTypeTestFactory.newRandomAndInsert();

        Role role = new Role();
        role.setNameZh(randomStringAlphanumeric(8));
        role.setNameEn(randomStringAlphanumeric(8));
        role.setBizTypeAssoc(new BizTypeAssoc(bizTypeA.getId()));
        role.setIdentity(Identity.ADMINISTRATOR);
        role.getPermCodes().add("a:" + bizTypeA.getId() + ":menu");
        role.getPermCodes().add("a:" + bizTypeA.getId() + ":btn1");
        role.getPermCodes().add("a:" + bizTypeA.getId() + ":btn2");
        role.getPermCodes().add("c:" + bizTypeA.getId() + ":menu");
        role.getPermCodes().add("c:" + bizTypeA.getId() + ":btn1");
        roleRepository.insert(role);

        Menu menuA = this.createMenu("100.01", "a", bizTypeA);
        // Disabling menu A removes all of its a-codes, including those of its still-enabled
        // buttons, as the expected count below shows.
        menuA.setEnabled(false);
        this.menuRepository.insert(menuA);

        Menu menuB = this.createMenu("100.02", "b", bizTypeA);
        this.menuRepository.insert(menuB);

        Menu menuC = this.createMenu("100.03", "c", bizTypeA, bizTypeB);
        this.menuRepository.insert(menuC);

        accountPermCodeRetriever.refreshCache();
        Set<String> permCodes = accountPermCodeRetriever.getPermCodes(new RoleAssoc(role.getId()));
        try {
            // 5 granted codes minus the 3 a-codes leaves the 2 c-codes.
            Assert.assertEquals(permCodes.size(), 2);
            Assert.assertTrue(permCodes.contains("c:" + bizTypeA.getId() + ":menu"));
            Assert.assertTrue(permCodes.contains("c:" + bizTypeA.getId() + ":btn1"));
        } finally {
            this.menuRepository.delete(menuA);
            this.menuRepository.delete(menuB);
            this.menuRepository.delete(menuC);
        }
    }

    @Test
    public void testGetPermCodes3() throws Exception {

        BizType bizTypeA = bizTypeTestFactory.newRandomAndInsert();

        BizType bizTypeB = bizTypeTestFactory.newRandomAndInsert();

        Role role = new Role();
        role.setNameZh(randomStringAlphanumeric(8));
        role.setNameEn(randomStringAlphanumeric(8));
        role.setBizTypeAssoc(new BizTypeAssoc(bizTypeA.getId()));
        role.setIdentity(Identity.ADMINISTRATOR);
        role.getPermCodes().add("a:" + bizTypeA.getId() + ":menu");
        role.getPermCodes().add("a:" + bizTypeA.getId() + ":btn1");
        role.getPermCodes().add("a:" + bizTypeA.getId() + ":btn2");
        role.getPermCodes().add("c:" + bizTypeA.getId() + ":menu");
        role.getPermCodes().add("c:" + bizTypeA.getId() + ":btn1");
        roleRepository.insert(role);

        Menu menuA = this.createMenu("100.01", "a", bizTypeA);

        // The match uses the unfilled placeholder text because createMenu stores button codes with
        // {biztypeId} still in them. Only button1 of menu A matches.
        for (Button button : menuA.getButtons()) {
            if (StringUtils.equalsIgnoreCase("a:{biztypeId}:btn1", button.getPermCode())) {
                button.setEnabled(false);
            }
        }
        this.menuRepository.insert(menuA);

        Menu menuB = this.createMenu("100.02", "b", bizTypeA);
        this.menuRepository.insert(menuB);

        Menu menuC = this.createMenu("100.03", "c", bizTypeA, bizTypeB);
        this.menuRepository.insert(menuC);

        accountPermCodeRetriever.refreshCache();
        Set<String> permCodes = accountPermCodeRetriever.getPermCodes(new RoleAssoc(role.getId()));
        try {
            // Only a:btn1 drops out, giving 5 - 1 = 4, so a disabled button removes just its own
            // code while its menu and sibling button stay.
            Assert.assertEquals(permCodes.size(), 4);
            Assert.assertTrue(permCodes.contains("a:" + bizTypeA.getId() + ":menu"));
            Assert.assertTrue(permCodes.contains("a:" + bizTypeA.getId() + ":btn2"));
            Assert.assertTrue(permCodes.contains("c:" + bizTypeA.getId() + ":menu"));
            Assert.assertTrue(permCodes.contains("c:" + bizTypeA.getId() + ":btn1"));
        } finally {
            this.menuRepository.delete(menuA);
            this.menuRepository.delete(menuB);
            this.menuRepository.delete(menuC);
        }
    }

    @Test
    public void testGetPermCodes4() throws Exception {

        BizType bizTypeA = bizTypeTestFactory.newRandomAndInsert();

        BizType bizTypeB = bizTypeTestFactory.newRandomAndInsert();

        Role role = new Role();
        role.setNameZh(randomStringAlphanumeric(8));
        role.setNameEn(randomStringAlphanumeric(8));
        role.setBizTypeAssoc(new BizTypeAssoc(bizTypeA.getId()));
        role.setIdentity(Identity.ADMINISTRATOR);
        // No perm codes are added, so the role grants nothing even though the enabled menus could
        // produce codes for bizTypeA.
        roleRepository.insert(role);

        Menu menuA = this.createMenu("100.01", "a", bizTypeA);
        this.menuRepository.insert(menuA);

        Menu menuB = this.createMenu("100.02", "b", bizTypeA);
        this.menuRepository.insert(menuB);

        Menu menuC = this.createMenu("100.03", "c", bizTypeA, bizTypeB);
        this.menuRepository.insert(menuC);

        accountPermCodeRetriever.refreshCache();
        Set<String> permCodes = accountPermCodeRetriever.getPermCodes(new RoleAssoc(role.getId()));
        try {
            Assert.assertEquals(permCodes.size(), 0);
        } finally {
            this.menuRepository.delete(menuA);
            this.menuRepository.delete(menuB);
            this.menuRepository.delete(menuC);
        }
    }

    // Builds an unsaved, enabled ADMINISTRATOR menu with the given code, linked to each given
    // business type and holding two enabled buttons. Every perm code keeps a placeholder for the
    // retriever to fill. For example, prefix "a" gives a:{biztypeId}:menu, a:{biztypeId}:btn1 and
    // a:{bIztypEId}:btn2.
    private Menu createMenu(String code, String prefix, BizType... bizTypes) {
        Menu menu = new Menu();
        menu.setEnabled(true);
        menu.setCode(code);
        menu.setPermCode(prefix + ":{biztypeId}:menu");
        menu.setIdentity(Identity.ADMINISTRATOR);
        for (BizType bizType : bizTypes) {
            menu.getBizTypeAssocs().add(new BizTypeAssoc(bizType.getId()));
        }
        menu.setNameZh(randomStringAlphanumeric(10));
        menu.setNameEn(randomStringAlphanumeric(10));

        Button button1 = new Button();
        button1.setEnabled(true);
        button1.setKey(randomStringAlphanumeric(10));
        button1.setPermCode(prefix + ":{biztypeId}:btn1");

        Button button2 = new Button();
        button2.setEnabled(true);
        button2.setKey(randomStringAlphanumeric(10));
        // This placeholder differs in letter case from the others. The tests still expect the btn2
        // codes to be filled, so the retriever must match it regardless of case.
        button2.setPermCode(prefix + ":{bIztypEId}:btn2");

        menu.getButtons().add(button1);
        menu.getButtons().add(button2);
        return menu;
    }

    @Test
    public void testGetPermCodes5() throws Exception {

        BizType bizTypeA = bizTypeTestFactory.newRandomAndInsert();

        Role role = new Role();
        role.setNameZh(randomStringAlphanumeric(8));
        role.setNameEn(randomStringAlphanumeric(8));
        role.setBizTypeAssoc(new BizTypeAssoc(bizTypeA.getId()));
        // The role is TEACHER while the menu below is STUDENT. Their codes match exactly and carry
        // no placeholder, so the identity mismatch alone keeps the result empty.
        role.setIdentity(Identity.TEACHER);
        role.getPermCodes().add("a:menu");
        roleRepository.insert(role);

        Menu menuA = new Menu();
        menuA.setNameZh(randomStringAlphanumeric(10));
        menuA.setNameEn(randomStringAlphanumeric(10));
        menuA.setEnabled(true);
        menuA.setCode("100.01");
        menuA.setPermCode("a:menu");
        menuA.setIdentity(Identity.STUDENT);
        this.menuRepository.insert(menuA);

        accountPermCodeRetriever.refreshCache();
        Set<String> permCodes = accountPermCodeRetriever.getPermCodes(new RoleAssoc(role.getId()));
        try {
            Assert.assertEquals(permCodes.size(), 0);
        } finally {
            this.menuRepository.delete(menuA);
        }
    }
}
