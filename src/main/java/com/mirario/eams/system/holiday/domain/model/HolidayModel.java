/*
 * Holiday implementation that holds one date and saves or deletes itself through a
 * HolidayRepository. The repository must be set first, which HolidayRepositoryImpl does when it
 * creates or wires a model.
 */
package com.mirario.eams.system.holiday.domain.model;

import com.mirario.eams.infras.domain.RootI18nModel;
import com.mirario.eams.system.holiday.domain.repo.HolidayRepository;

import org.joda.time.LocalDate;

public class HolidayModel extends RootI18nModel implements Holiday {

    private static final long serialVersionUID = -8010935290931594358L;

    protected LocalDate date;

    /**
     * transient keeps the repository out of the serialized form, so a deserialized model needs it
     * set again before saveOrUpdate or delete.
     */
    protected transient HolidayRepository holidayRepository;

    public void saveOrUpdate() {
        holidayRepository.insertOrUpdate(this);
    }

    public void delete() {
        assertPersisted();
        holidayRepository.delete(this);
    }

    @Override
    public boolean isHoliday(final LocalDate date) {
        // Throws NullPointerException if no date was set; a null argument returns false.
        return this.date.equals(date);
    }

    @Override
    public LocalDate getDate() {
        return date;
    }

    @Override
    public void setDate(final LocalDate date) {
        this.date = date;
    }

    public void setHolidayRepository(final HolidayRepository holidayRepository) {
        this.holidayRepository = holidayRepository;
    }
}
