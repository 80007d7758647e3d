/*
 * Integration test that a menu shortcut written through the repository can be read back by
 * business type and account, and is then removed. The three test methods run as a chain through
 * dependsOnMethods: save stores the record, the lookup checks it, and the delete step checks that
 * the lookup then yields no permission codes. Each step relies on the one before it, so a failure
 * in an earlier step causes TestNG to skip the later ones. Redis is flushed before the class runs
 * and after the TestNG test block, so every run starts empty.
 */
package com.mirario.eams.manager.home.accountmenushortcut.domain.repo;

import com.mirario.eams.manager.home.accountmenushortcut.domain.model.AccountMenuShortcut;
import com.mirario.eams.manager.home.accountmenushortcut.domain.model.AccountMenuShortcutModel;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.flyway.FlywayAutoConfiguration;
import org.springframework.boot.autoconfigure.jms.JmsAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.springframework.test.context.web.WebAppConfiguration;
import org.testng.Assert;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * The class is also the Spring Boot configuration for its own context, and JMS and Flyway
 * auto-configuration are left out of it.
 */
@SpringBootApplication(exclude = {JmsAutoConfiguration.class, FlywayAutoConfiguration.class})
@WebAppConfiguration
@SpringBootTest(classes = {AccountMenuShortcutRepositoryImplIT.class})
@Test
public class AccountMenuShortcutRepositoryImplIT extends AbstractTestNGSpringContextTests {

    @Autowired
    private AccountMenuShortcutRepository accountMenuShortcutRepository;

    @Autowired
    private RedisConnectionFactory redisConnectionFactory;

    @Test
    public void testSave() throws Exception {
        // Account 1 and business type 2 are the keys the later steps look up and delete.
        AccountMenuShortcut accountMenuShortcut = new AccountMenuShortcutModel();
        accountMenuShortcut.setAccountAssoc(new AccountAssoc(1L));
        accountMenuShortcut.setBizTypeAssoc(new BizTypeAssoc(2L));
        // A HashSet drops repeats, so these three distinct codes give the size of 3 asserted in
        // the next step.
        Set<String> permCodes = new HashSet<>();
        permCodes.add("a");
        permCodes.add("b");
        permCodes.add("c");
        accountMenuShortcut.setPermCodes(permCodes);
        accountMenuShortcutRepository.save(accountMenuShortcut);
    }

    @Test(dependsOnMethods = {"testSave"})
    public void testGetShortCutByBizAndAccount() throws Exception {
        // Business type goes first and account second here, in the reverse order of the setters
        // above.
        AccountMenuShortcut accountMenuShortcut =  accountMenuShortcutRepository.getShortCutByBizAndAccount(new BizTypeAssoc(2L),
            new AccountAssoc(1L));
        Assert.assertNotNull(accountMenuShortcut);
        Assert.assertEquals(accountMenuShortcut.getAccountAssoc(), new AccountAssoc(Long.valueOf(1L)));
        Assert.assertEquals(accountMenuShortcut.getBizTypeAssoc(), new BizTypeAssoc(Long.valueOf(2L)));
        Assert.assertEquals(accountMenuShortcut.getPermCodes().size(), 3);
    }

    @Test(dependsOnMethods = {"testGetShortCutByBizAndAccount"})
    public void testDeleteByBizAndAccount() throws Exception {
        accountMenuShortcutRepository.deleteByBizAndAccount(new BizTypeAssoc(2L), new AccountAssoc(1L));
        AccountMenuShortcut accountMenuShortcut =  accountMenuShortcutRepository.getShortCutByBizAndAccount(new BizTypeAssoc(2L),
            new AccountAssoc(1L));
        // After deletion the lookup is expected to return an object with an empty code set; a null
        // result would throw here instead of failing the assertion.
        Assert.assertEquals(accountMenuShortcut.getPermCodes().size(), 0);
    }

    @BeforeClass
    @AfterTest
    public void clearRedis() {
        // flushAll erases every key on the connected Redis server, not only those this test wrote.
        redisConnectionFactory.getConnection().flushAll();
    }

}
