/*
 * Calendar implementation that holds its business-type and semester links as sets of id-only
 * associations, and saves or deletes itself through a repository. That repository must be set
 * before saveOrUpdate or delete is called. Because the field is transient, a deserialized instance
 * has none until setCalendarRepository is called again.
 */
package com.mirario.eams.system.calendar.domain.model;

import com.mirario.eams.infras.domain.RootI18nModel;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.repo.CalendarRepository;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

public class CalendarModel extends RootI18nModel implements Calendar {

    private static final long serialVersionUID = -8230856497491924403L;

    protected Set<BizTypeAssoc> bizTypeAssocs = new HashSet<BizTypeAssoc>(0);

    protected Set<SemesterAssoc> semesterAssocs = new HashSet<>();

    protected transient CalendarRepository calendarRepository;

    public Set<BizTypeAssoc> getBizTypeAssocs() {
        return bizTypeAssocs;
    }

    public void setBizTypeAssocs(Set<BizTypeAssoc> bizTypes) {
        this.bizTypeAssocs = bizTypes;
    }

    public Set<SemesterAssoc> getSemesterAssocs() {
        return semesterAssocs;
    }

    public void setSemesterAssocs(Set<SemesterAssoc> semesterAssocs) {
        this.semesterAssocs = semesterAssocs;
    }

    @Override
    public Set<Long> getBizTypeIds() {
        // Maps each association to its id, so associations that share an id give a single entry in
        // the set.
        return bizTypeAssocs.stream().map(BizTypeAssoc::getId).collect(Collectors.toSet());
    }

    public void saveOrUpdate() {
        calendarRepository.insertOrUpdate(this);
    }

    public void delete() {
        // The inherited check rejects an entity that was never persisted before the repository is
        // asked to delete it.
        this.assertPersisted();
        calendarRepository.delete(this);
    }

    public void setCalendarRepository(CalendarRepository calendarRepository) {
        this.calendarRepository = calendarRepository;
    }

}
