/*
 * Integration test of AccountLoginInfoRepository against Redis. Three login logs for account 1 are
 * saved, then the stored count and the last log are read back. TestNG dependencies fix the order
 * testSave, testGetLoginCount, testGetLastLog, and all three share the Redis data written by the
 * first. Redis is flushed before the class runs so earlier data cannot inflate the count, and
 * again after the test tag finishes.
 */
package com.mirario.eams.system.accountlogin.domain.repo;

import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.accountlogin.domain.model.AccountLoginCount;
import com.mirario.eams.system.accountlogin.domain.model.AccountLoginLog;

import org.joda.time.LocalDateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.Assert;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * integration test class on AccountLoginInfoRepository.
 */
@SpringBootTest(classes = AccountLoginInfoRepoTestConfig.class)
@Test
public class AccountLoginInfoRepositoryImplIT extends AbstractTestNGSpringContextTests {

    /**
     * Used only to flush the store around the tests.
     */
    @Autowired
    private RedisConnectionFactory redisConnectionFactory;

    @Autowired
    private AccountLoginInfoRepository accountLoginInfoRepository;

    @Test
    public void testSave() throws Exception {
        AccountLoginLog log = new AccountLoginLog();
        log.setAccountAssoc(new AccountAssoc(1L));
        log.setLoginDateTime(new LocalDateTime(2016,3,20,10,30,10));

        AccountLoginLog log1 = new AccountLoginLog();
        log1.setAccountAssoc(new AccountAssoc(1L));
        log1.setLoginDateTime(new LocalDateTime(2017,3,20,10,30,10));

        AccountLoginLog log2 = new AccountLoginLog();
        log2.setAccountAssoc(new AccountAssoc(1L));
        log2.setLoginDateTime(new LocalDateTime(2017,1,20,10,30,10));
        // Only this log has an IP, which lets testGetLastLog tell which entry came back.
        log2.setLoginIp("aaa");

        accountLoginInfoRepository.save(log);
        accountLoginInfoRepository.save(log1);
        accountLoginInfoRepository.save(log2);

    }

    @Test(dependsOnMethods = "testGetLoginCount")
    public void testGetLastLog() throws Exception {
       // The expected entry is log2, the one saved last, even though log1 has the later date of
       // 2017-03-20, so this ties "last" to save order rather than to loginDateTime.
       AccountLoginLog lastLog =  accountLoginInfoRepository.getLastLog(new AccountAssoc(1L));
       Assert.assertNotNull(lastLog);
       Assert.assertEquals(lastLog.getLoginDateTime(), new LocalDateTime(2017,1,20,10,30,10));
       Assert.assertEquals(lastLog.getLoginIp() , "aaa");
    }

    @Test(dependsOnMethods = "testSave")
    public void testGetLoginCount() throws Exception {
       AccountLoginCount loginCount = accountLoginInfoRepository.getLoginCount(new AccountAssoc(1L));
       // Three saves for account 1 after a flush give exactly 3, and any data left over from
       // before the flush would change the result.
       Assert.assertEquals(loginCount.getCount() , 3);
    }

    @BeforeClass
    @AfterTest
    public void clearRedis() {
        // flushAll clears every Redis database reachable through this connection, not only the
        // keys written by these tests.
        redisConnectionFactory.getConnection().flushAll();
    }
}
