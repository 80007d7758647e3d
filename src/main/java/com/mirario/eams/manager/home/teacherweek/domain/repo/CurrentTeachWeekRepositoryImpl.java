/*
 * Stores and reads each business type's current teaching week as a decimal string in Redis. The
 * value sits under a per-type key built by getCurrentTeachWeekKey, which the read and write paths
 * share.
 */
package com.mirario.eams.manager.home.teacherweek.domain.repo;

import com.mirario.eams.manager.home.teacherweek.domain.model.CurrentTeachWeek;
import com.mirario.eams.manager.home.teacherweek.domain.model.CurrentTeachWeekModel;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.Semester;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Component;

/**
 * 当前教学周存储库
 */
@Component
public class CurrentTeachWeekRepositoryImpl implements CurrentTeachWeekRepository {

    private static final String CURRENT_TEACH_WEEK_STRING_KEY_PREFIX = "current-teach-week:";

    private RedisOperations<String, String> redisOperations;


    /**
     * The key is the prefix plus the id, so id 42 gives current-teach-week:42 and a null id gives
     * current-teach-week:null.
     */
    String getCurrentTeachWeekKey(Long bizTypeId) {
        return CURRENT_TEACH_WEEK_STRING_KEY_PREFIX + bizTypeId;
    }

    @Override
    public CurrentTeachWeek getCurrentTeachWeek(BizTypeAssoc bizTypeAssoc, Semester semester) {
        String currentTeachWeekKey = getCurrentTeachWeekKey(bizTypeAssoc.getId());
        String weekIndex = redisOperations.boundValueOps(currentTeachWeekKey).get();
        CurrentTeachWeek currentTeachWeek = new CurrentTeachWeekModel();
        currentTeachWeek.setBizTypeAssoc(bizTypeAssoc);
        // A missing or blank value leaves weekIndex at its default 0, so a returned 0 can also
        // mean no week was stored.
        if (StringUtils.isNotBlank(weekIndex)) {
            // A non-numeric stored value makes parseInt throw NumberFormatException out of this
            // method.
            currentTeachWeek.setWeekIndex(Integer.parseInt(weekIndex));
        }
        return currentTeachWeek;
    }

    @Override
    public void saveCurrentTeachWeek(BizTypeAssoc bizTypeAssoc, int weekIndex) {
        String currentTeachWeekKey = getCurrentTeachWeekKey(bizTypeAssoc.getId());
        // The value is set without a timeout, so it replaces any earlier value and stays until the
        // next save.
        redisOperations.boundValueOps(currentTeachWeekKey).set(String.valueOf(weekIndex));
    }

    @Autowired
    public void setRedisOperations(RedisOperations<String, String> redisOperations) {
        this.redisOperations = redisOperations;
    }
}
