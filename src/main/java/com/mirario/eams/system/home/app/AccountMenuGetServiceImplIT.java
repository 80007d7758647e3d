/*
 * Integration test that asks AccountMenuGetService for the menus of one account and checks how
 * many come back. It runs inside the context from FlywayIntegrationTestConfig and the
 * FlywayIntegrationTests base class.
 */
package com.mirario.eams.system.home.app;

import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.home.app.dto.MenuDto;
import com.mirario.eams.system.security.Identity;

import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * The TestNG group name lets this suite be selected or ordered on its own.
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = "accountMenuGetService")
public class AccountMenuGetServiceImplIT extends FlywayIntegrationTests {

    @Autowired
    private AccountMenuGetService accountMenuGetService;

    @Test
    public void testGetMenus() throws Exception {
        // The expected size of 2 depends on the rows the test database holds for account 1000000,
        // business type 2 and the ADMINISTRATOR identity, so changing that data or these arguments
        // changes the count.
        List<MenuDto> menus = accountMenuGetService.getMenus(new AccountAssoc(1000000L), Identity.ADMINISTRATOR, new BizTypeAssoc(2L), "/abc", Locale.CHINA);
        Assert.assertEquals(menus.size(), 2);
    }

}
