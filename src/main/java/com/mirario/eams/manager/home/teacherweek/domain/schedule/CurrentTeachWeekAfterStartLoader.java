/*
 * Runs once when the Spring context starts: because isAutoStartup returns true, Spring calls
 * start(). start() fetches every business type, finds its current or later semester, turns today's
 * date into a week number with DateCalculator, and saves it through CurrentTeachWeekRepository.
 * The daily job in CurrentTeachWeekSchedule repeats the same calculation afterwards. A failure for
 * one business type is logged, and the loop moves on to the next type. The running flag only
 * reports state; stop() clears it and does no other work.
 */
package com.mirario.eams.manager.home.teacherweek.domain.schedule;

import com.mirario.eams.infras.datetime.DateCalculator;
import com.mirario.eams.manager.home.teacherweek.domain.repo.CurrentTeachWeekRepository;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.system.calendar.domain.model.Semester;
import com.mirario.eams.system.calendar.domain.repo.SemesterRepository;

import java.util.List;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.joda.time.LocalDateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.SmartLifecycle;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Component;

/**
 * 服务启动之后加载一次, 持久化到 REDIS
 */
@Component
public class CurrentTeachWeekAfterStartLoader implements SmartLifecycle {

    /**
     * Volatile, so a read in isRunning on any thread sees the value set at the end of start.
     */
    private volatile boolean running = false;

    /**
     * This lock is held for the whole of start, so overlapping start calls run their loops one
     * after another.
     */
    private final Object monitor = new Object();

    private final static Logger LOGGER = LoggerFactory.getLogger(CurrentTeachWeekAfterStartLoader.class);

    private BizTypeRepository bizTypeRepository;

    private SemesterRepository semesterRepository;

    private RedisOperations<String, String> redisOperations;

    private CurrentTeachWeekRepository currentTeachWeekRepository;

    @Override
    public boolean isAutoStartup() {
        return true;
    }

    @Override
    public void stop(Runnable callback) {
        // The callback must run after stopping, or Spring's shutdown waits on this bean until its
        // timeout.
        stop();
        callback.run();
    }

    @Override
    public void start() {
        synchronized (this.monitor) {
            List<BizType> allBizTypes = this.bizTypeRepository.getAll();
            for (BizType bizType : allBizTypes) {
                try {
                    // If no semester comes back, the dereference on the next line throws, and the
                    // catch below logs it for this type only.
                    Semester semester = semesterRepository.getCurrentOrLaterSemester(new BizTypeAssoc(bizType.getId()));
                    DateCalculator dateCalculator = new DateCalculator(semester.getStartDate().toDate(), semester.isWeekStartOnSunday());
                    // One is added to the week offset, so an offset of 0 is saved as week 1 and an
                    // offset of 3 as week 4.
                    int weekOffset = dateCalculator.getWeekOffset(LocalDateTime.now().toDate()) + 1;
                    currentTeachWeekRepository.saveCurrentTeachWeek(new BizTypeAssoc(bizType.getId()), weekOffset);
                } catch (Exception e) {
                    // Catching Exception here keeps one bad business type from stopping the rest.
                    // The stack trace is logged at warn level.
                    LOGGER.warn("Error happened when calculate current week: {}", ExceptionUtils.getStackTrace(e));
                }
            }
            // This is set even when every business type failed, because failures are only logged.
            this.running = true;
        }
    }

    @Override
    public void stop() {
        this.running = false;
    }

    @Override
    public boolean isRunning() {
        return this.running;
    }

    @Override
    public int getPhase() {
        // Phase 0 places this bean among other SmartLifecycle beans: lower phases start earlier
        // and stop later.
        return 0;
    }

    @Autowired
    public void setBizTypeRepository(BizTypeRepository bizTypeRepository) {
        this.bizTypeRepository = bizTypeRepository;
    }

    @Autowired
    public void setSemesterRepository(SemesterRepository semesterRepository) {
        this.semesterRepository = semesterRepository;
    }

    @Autowired
    public void setRedisOperations(RedisOperations<String, String> redisOperations) {
        this.redisOperations = redisOperations;
    }

    @Autowired
    public void setCurrentTeachWeekRepository(CurrentTeachWeekRepository currentTeachWeekRepository) {
        this.currentTeachWeekRepository = currentTeachWeekRepository;
    }
}
