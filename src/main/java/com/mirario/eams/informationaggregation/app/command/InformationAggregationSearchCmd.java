package com.mirario.eams.informationaggregation.app.command;

import java.util.List;

/**
 * JSON body of the report search: the chosen years and year-months and the report type (1 to 6).
 */
public class InformationAggregationSearchCmd {

    /**
     * Years and year-months stay plain strings; their format is not checked here.
     */
    protected List<String> years;
    protected List<String> yearsMonth;
    /**
     * Boxed, so it is null when the body omits it.
     */
    protected Integer types;

    public List<String> getYears() {
        return years;
    }

    public void setYears(List<String> years) {
        this.years = years;
    }

    public List<String> getYearsMonth() {
        return yearsMonth;
    }

    public void setYearsMonth(List<String> yearsMonth) {
        this.yearsMonth = yearsMonth;
    }

    public Integer getTypes() {
        return types;
    }

    public void setTypes(Integer types) {
        this.types = types;
    }
}
