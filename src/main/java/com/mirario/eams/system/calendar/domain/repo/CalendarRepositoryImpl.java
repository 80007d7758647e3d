/*
 * Stores calendars through CalendarMapper and keeps each calendar's business-type link rows in
 * step with its model: insert and update write the base row through the inherited repository, then
 * rewrite the links in the same transaction. Reads by business type dedupe the ids and load the
 * matching calendars. Their business-type and semester associations are filled from join rows, and
 * each loaded model gets a reference to this repository bean so it can call back into it.
 */
package com.mirario.eams.system.calendar.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.domain.AssociationBase;
import com.mirario.eams.infras.domain.DomainAssembleHelper;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.infras.log.annotation.Loggable;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.Calendar;
import com.mirario.eams.system.calendar.domain.model.CalendarAssoc;
import com.mirario.eams.system.calendar.domain.model.CalendarModel;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class CalendarRepositoryImpl extends AbstractRootEntityRepository<Calendar, CalendarAssoc> implements CalendarRepository {

    @Autowired
    private CalendarMapper calendarMapper;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return calendarMapper;
    }

    @Override
    @Transactional
    @Loggable
    public int insert(Calendar model) {
        // The base insert runs first, and model.getId() is read afterwards when the link rows are
        // written.
        int result = super.insert(model);

        for (BizTypeAssoc bizTypeAssoc : model.getBizTypeAssocs()) {
            calendarMapper.insertBizType(model.getId(), bizTypeAssoc.getId());
        }

        return result;
    }

    @Override
    @Transactional
    @Loggable
    public int update(Calendar model) {
        int result = super.update(model);

        // Deleting all links for this calendar and re-inserting the current set replaces the old
        // set wholesale; an empty getBizTypeAssocs() leaves the calendar with no links.
        // @Transactional keeps this and the base update in one commit or rollback.
        calendarMapper.deleteBizTypes(new Long[]{model.getId()});
        for (BizTypeAssoc bizTypeAssoc : model.getBizTypeAssocs()) {
            calendarMapper.insertBizType(model.getId(), bizTypeAssoc.getId());
        }

        return result;
    }

    @Override
    public Calendar getByBizType(BizTypeAssoc bizTypeAssoc) {
        if (bizTypeAssoc == null) {
            return null;
        }
        // Reuses the batch lookup; if several calendars share the business type, only the first in
        // the mapper's result order is returned.
        List<Calendar> result = getByBizTypes(Collections.singleton(bizTypeAssoc));
        if (CollectionUtils.isEmpty(result)){
            return null;
        }
        return result.get(0);
    }

    @Override
    public List<Calendar> getByBizTypes(Collection<BizTypeAssoc> bizTypeAssocs) {
        if(bizTypeAssocs.isEmpty()){
            return Collections.emptyList();
        }
        // Ids are collected into a Set first, so two associations that both have id 7 send a
        // single 7 to the mapper.
        List<Calendar> calendars =
            calendarMapper.getByBizTypes(bizTypeAssocs.stream().map(AssociationBase::getId).collect(Collectors.toSet()).toArray(new Long[0]));
        assembleCollectionPropertyInThousand(calendars);
        calendars.stream().forEach(c -> wireSpringBeans(c));
        return calendars;
    }

    @Override
    public Set<BizTypeAssoc> getNoCalendarBizTypes(Set<BizTypeAssoc> bizTypes, CalendarAssoc excludeCalendar) {
        return calendarMapper.getNoCalendarBizTypes(RootHelper.collectAssocIds(bizTypes),
            excludeCalendar == null ? null : excludeCalendar.getId());
    }

    protected void assembleCollectionProperty(List<Calendar> domainObjectList) {
        if (CollectionUtils.isEmpty(domainObjectList)) {
            return;
        }

        // Both early returns skip the two join queries when there is nothing to match.
        Set<Long> ids = RootHelper.collectIds(domainObjectList);
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }

        List<HashMap> bizTypes = calendarMapper.getBizTypes(ids);
        List<HashMap> semesters = calendarMapper.getSemesters(ids);

        Map<Long, Calendar> idMap = RootHelper.createIdMap(domainObjectList);
        // Each join row is matched to its calendar through its rootId column. The id columns are
        // cast through Number because the map value type depends on the JDBC driver (for example
        // Integer, Long or BigDecimal).
        DomainAssembleHelper.assembleJoinProperty(idMap, bizTypes, "rootId", "bizTypeId",
            (calendar, bizTypeId) -> calendar.getBizTypeAssocs().add(new BizTypeAssoc(((Number)bizTypeId).longValue())));
        DomainAssembleHelper.assembleJoinProperty(idMap, semesters, "rootId", "semesterId",
                (calendar, semesterId) -> calendar.getSemesterAssocs().add(new SemesterAssoc(((Number)semesterId).longValue())));
    }

    @Override
    public Calendar newModel() {
        CalendarModel calendarModel =  new CalendarModel();
        wireSpringBeans(calendarModel);
        return calendarModel;
    }

    /**
     * Hands the model the bean registered for this class in the Spring context rather than this.
     * The cast means every Calendar passed here must be a CalendarModel.
     */
    @Override
    protected void wireSpringBeans(Calendar domainObject) {
        ((CalendarModel)domainObject).setCalendarRepository(applicationContext.getBean(this.getClass()));
    }

    @Override
    public boolean existsCalendar(BizTypeAssoc bizTypeAssoc) {
        // A null association yields false, since getByBizType returns null for it.
        return getByBizType(bizTypeAssoc)!=null;
    }

}
