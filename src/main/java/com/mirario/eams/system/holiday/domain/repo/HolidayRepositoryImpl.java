/*
 * Holiday repository backed by MyBatis. The base class does generic persistence through the mapper
 * returned by getRootEntityMapper. New models are created and wired with a repository bean taken
 * from the Spring context. getLaterThanDate runs the mapper query and then passes the loaded list
 * to the base class's postSelect before returning it.
 */
package com.mirario.eams.system.holiday.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.holiday.domain.model.Holiday;
import com.mirario.eams.system.holiday.domain.model.HolidayAssoc;
import com.mirario.eams.system.holiday.domain.model.HolidayModel;

import java.util.List;

import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class HolidayRepositoryImpl extends AbstractRootEntityRepository<Holiday, HolidayAssoc> implements HolidayRepository {

    @Autowired
    protected HolidayMapper holidayMapper;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return holidayMapper;
    }

    @Override
    public Holiday newModel() {
        final HolidayModel holidayModel = new HolidayModel();
        wireSpringBeans(holidayModel);
        return holidayModel;
    }

    @Override
    protected void wireSpringBeans(final Holiday domainObject) {
        final HolidayModel model = (HolidayModel) domainObject;
        // Looks the repository up in applicationContext by this class instead of passing this, so
        // the model holds the bean the context manages.
        model.setHolidayRepository(applicationContext.getBean(this.getClass()));
    }

    @Override
    public List<Holiday> getLaterThanDate(final LocalDate startDate) {
        final List<Holiday> result = holidayMapper.getLaterThanDate(startDate);
        postSelect(result);
        return result;
    }
}
