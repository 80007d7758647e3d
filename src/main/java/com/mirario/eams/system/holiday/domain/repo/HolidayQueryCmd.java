/*
 * Search parameters for holidays, added to the shared QueryCommand fields: exact and Like variants
 * of nameZh and nameEn, plus a date. Each field is a plain getter/setter pair, and a field left
 * null is simply unset on the command; how each field is matched is left to the query that reads
 * it.
 */
package com.mirario.eams.system.holiday.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

import java.sql.Date;

public class HolidayQueryCmd extends QueryCommand {

    private static final long serialVersionUID = -5648560617665569832L;

    protected String nameZh;
    protected String nameZhLike;

    protected String nameEn;
    protected String nameEnLike;

    /**
     * Uses java.sql.Date, unlike the Joda LocalDate held by the Holiday model.
     */
    protected Date date;

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(final String nameZh) {
        this.nameZh = nameZh;
    }

    public String getNameZhLike() {
        return nameZhLike;
    }

    public void setNameZhLike(final String nameZhLike) {
        this.nameZhLike = nameZhLike;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(final String nameEn) {
        this.nameEn = nameEn;
    }

    public String getNameEnLike() {
        return nameEnLike;
    }

    public void setNameEnLike(final String nameEnLike) {
        this.nameEnLike = nameEnLike;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(final Date date) {
        this.date = date;
    }
}
