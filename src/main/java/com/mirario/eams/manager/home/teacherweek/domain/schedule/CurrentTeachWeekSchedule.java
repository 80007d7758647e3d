/*
 * Recomputes every business type's current teaching week once a day and writes it through
 * CurrentTeachWeekRepository, after the startup load done by CurrentTeachWeekAfterStartLoader. For
 * each type it takes the current or later semester and passes its start date and week-start
 * setting to DateCalculator. It then saves today's week offset plus one. Errors are caught
 * separately for each type.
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
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;

/**
 * 每天定时计算当前教学周
 */
@Component
public class CurrentTeachWeekSchedule {

    private final static Logger LOGGER = LoggerFactory.getLogger(CurrentTeachWeekSchedule.class);

    private BizTypeRepository bizTypeRepository;

    private SemesterRepository semesterRepository;

    private RedisOperations<String, String> redisOperations;

    private CurrentTeachWeekRepository currentTeachWeekRepository;

    /**
     * Spring cron fields are second, minute, hour, day, month and weekday, so this fires at
     * 00:10:00 every day in the server's default time zone.
     */
    @Scheduled(cron = "0 10 0 * * ?")
    public void calculateCurrentTeachWeekEveryDay() {
        List<BizType> allBizTypes = this.bizTypeRepository.getAll();
        for (BizType bizType : allBizTypes) {
            try {
                Semester semester = semesterRepository.getCurrentOrLaterSemester(new BizTypeAssoc(bizType.getId()));
                DateCalculator dateCalculator = new DateCalculator(semester.getStartDate().toDate(), semester.isWeekStartOnSunday());
                // Adding one turns the offset into the stored week number, so an offset of 5 is
                // saved as week 6.
                int weekOffset = dateCalculator.getWeekOffset(LocalDateTime.now().toDate()) + 1;
                currentTeachWeekRepository.saveCurrentTeachWeek(new BizTypeAssoc(bizType.getId()), weekOffset);
            } catch (Exception e) {
                // The full stack trace goes to info level and the loop continues with the next
                // business type, so one failing type does not block the others.
                LOGGER.info(ExceptionUtils.getStackTrace(e));
            }
        }
    }

    @Autowired
    public void setRedisOperations(RedisOperations<String, String> redisOperations) {
        this.redisOperations = redisOperations;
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
    public void setCurrentTeachWeekRepository(CurrentTeachWeekRepository currentTeachWeekRepository) {
        this.currentTeachWeekRepository = currentTeachWeekRepository;
    }
}
