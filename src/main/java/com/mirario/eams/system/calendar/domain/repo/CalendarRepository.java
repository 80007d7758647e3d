/*
 * Calendar storage contract stated in association objects rather than raw ids, combining the root
 * entity repository with a factory for new Calendar instances.
 */
package com.mirario.eams.system.calendar.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.Calendar;
import com.mirario.eams.system.calendar.domain.model.CalendarAssoc;

import java.util.Collection;
import java.util.List;
import java.util.Set;

public interface CalendarRepository
    extends RootEntityRepository<Calendar, CalendarAssoc>, RootModelFactory<Calendar> {

    Calendar getByBizType(BizTypeAssoc bizTypeAssoc);

    List<Calendar> getByBizTypes(Collection<BizTypeAssoc> bizTypeAssocs);

    /**
     * excludeCalendar may be null, in which case the implementation sends a null exclusion id.
     */
    Set<BizTypeAssoc> getNoCalendarBizTypes(Set<BizTypeAssoc> bizTypes, CalendarAssoc excludeCalendar);

    boolean existsCalendar(BizTypeAssoc bizTypeAssoc);

}
