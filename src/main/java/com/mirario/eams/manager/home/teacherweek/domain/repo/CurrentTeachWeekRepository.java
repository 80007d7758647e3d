package com.mirario.eams.manager.home.teacherweek.domain.repo;

import com.mirario.eams.manager.home.teacherweek.domain.model.CurrentTeachWeek;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.Semester;

/**
 * 当前教学周存储库
 */
public interface CurrentTeachWeekRepository {


    /**
     * 获取当前教学周
     */
    CurrentTeachWeek getCurrentTeachWeek(BizTypeAssoc bizTypeAssoc, Semester semester);

    /**
     * 保存当前教学周
     */
    void saveCurrentTeachWeek(BizTypeAssoc bizTypeAssoc, int weekIndex);
}
