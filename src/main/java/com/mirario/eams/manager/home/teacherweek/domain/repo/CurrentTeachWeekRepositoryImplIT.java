/*
 * Integration test that the current teaching week for business type 1 and a newly constructed
 * SemesterModel comes back as an object tagged with that business type at week index 0. The Spring
 * context is built from CurrentTeachWeekRepoTestConfig. Redis is flushed before the class and
 * after the TestNG test block.
 */
package com.mirario.eams.manager.home.teacherweek.domain.repo;

import com.mirario.eams.manager.home.teacherweek.domain.model.CurrentTeachWeek;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.SemesterModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.test.context.testng.AbstractTestNGSpringContextTests;
import org.testng.Assert;
import org.testng.annotations.AfterTest;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

@SpringBootTest(classes = {CurrentTeachWeekRepoTestConfig.class})
@Test
public class CurrentTeachWeekRepositoryImplIT extends AbstractTestNGSpringContextTests {

    @Autowired
    private CurrentTeachWeekRepository currentTeachWeekRepository;

    @Autowired
    private RedisConnectionFactory redisConnectionFactory;

    @Test
    public void testGetCurrentTeachWeek() throws Exception {
        // The semester is built with its no-argument constructor and none of its fields are set.
        CurrentTeachWeek currentTeachWeek = currentTeachWeekRepository.getCurrentTeachWeek(new BizTypeAssoc(1L), new SemesterModel());
        Assert.assertNotNull(currentTeachWeek);
        Assert.assertEquals(currentTeachWeek.getBizTypeAssoc(), new BizTypeAssoc(Long.valueOf(1L)));
        Assert.assertEquals(currentTeachWeek.getWeekIndex(), 0);
    }

    @BeforeClass
    @AfterTest
    public void clearRedis() {
        // Flushing first means no keys left over from earlier runs are present in Redis when the
        // lookup runs.
        redisConnectionFactory.getConnection().flushAll();
    }

}
