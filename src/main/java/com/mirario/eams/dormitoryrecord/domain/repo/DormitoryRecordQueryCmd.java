/*
 * Holds the filter values for a dormitory-record query on top of the inherited QueryCommand, as
 * plain fields with getters and setters and no checks of its own. The fields come in groups per
 * column: an exact value, plus either a Gte/Lte pair for the numeric ones or a Like variant for
 * the text ones.
 */
package com.mirario.eams.dormitoryrecord.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

public class DormitoryRecordQueryCmd extends QueryCommand {

    /**
     * Long rather than long, so an unset filter stays null instead of defaulting to 0.
     */
    protected Long orders;

    protected Long ordersGte;

    protected Long ordersLte;

    /**
     * Strings, not numbers, so year and year-month values keep whatever text the caller sets.
     */
    protected String years;

    protected String yearsLike;

    protected String yearsMonth;

    protected String yearsMonthLike;

    /**
     * Same exact, Gte and Lte pattern as the orders fields.
     */
    protected Long types;

    protected Long typesGte;

    protected Long typesLte;

    /**
     * Nothing here ties a Like field to its exact counterpart, so both may be set at once.
     */
    protected String attachmentName;

    protected String attachmentNameLike;

    public Long getOrders() {
        return orders;
    }

    public void setOrders(Long orders) {
        this.orders = orders;
    }

    public Long getOrdersGte() {
        return ordersGte;
    }

    public void setOrdersGte(Long ordersGte) {
        this.ordersGte = ordersGte;
    }

    public Long getOrdersLte() {
        return ordersLte;
    }

    public void setOrdersLte(Long ordersLte) {
        this.ordersLte = ordersLte;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getYearsLike() {
        return yearsLike;
    }

    public void setYearsLike(String yearsLike) {
        this.yearsLike = yearsLike;
    }

    public String getYearsMonth() {
        return yearsMonth;
    }

    public void setYearsMonth(String yearsMonth) {
        this.yearsMonth = yearsMonth;
    }

    public String getYearsMonthLike() {
        return yearsMonthLike;
    }

    public void setYearsMonthLike(String yearsMonthLike) {
        this.yearsMonthLike = yearsMonthLike;
    }

    public Long getTypes() {
        return types;
    }

    public void setTypes(Long types) {
        this.types = types;
    }

    public Long getTypesGte() {
        return typesGte;
    }

    public void setTypesGte(Long typesGte) {
        this.typesGte = typesGte;
    }

    public Long getTypesLte() {
        return typesLte;
    }

    public void setTypesLte(Long typesLte) {
        this.typesLte = typesLte;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    /**
     * Setters accept null, which puts the field back to its unset state.
     */
    public String getAttachmentNameLike() {
        return attachmentNameLike;
    }

    public void setAttachmentNameLike(String attachmentNameLike) {
        this.attachmentNameLike = attachmentNameLike;
    }
}
