/*
 * Holiday repository contract that both creates new models and persists them, with HolidayAssoc as
 * the association type, plus a list lookup bounded by a start date.
 */
package com.mirario.eams.system.holiday.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.holiday.domain.model.Holiday;
import com.mirario.eams.system.holiday.domain.model.HolidayAssoc;

import java.util.List;

import org.joda.time.LocalDate;

public interface HolidayRepository extends RootModelFactory<Holiday>, RootEntityRepository<Holiday, HolidayAssoc> {

    List<Holiday> getLaterThanDate(LocalDate startDate);

}
