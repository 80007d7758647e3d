/*
 * Carries search criteria for course quality records as a plain bean with no logic. Every entity
 * field has an exact-value slot, the numeric fields also have Gte and Lte bounds, and the string
 * fields have a Like companion. Each field starts null, and setters store values as given.
 */
package com.mirario.eams.coursequalityrecord.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

public class CourseQualityRecordQueryCmd extends QueryCommand {

    protected Long orders;
    /**
     * Bound fields for orders; nothing here checks that ordersGte is not greater than ordersLte,
     * so reversed bounds are kept as set.
     */
    protected Long ordersGte;
    protected Long ordersLte;

    protected String years;
    /**
     * The Like fields hold the caller's text as passed; no wildcard is added or escaped in this
     * class.
     */
    protected String yearsLike;
    protected String yearsMonth;
    protected String yearsMonthLike;
    protected Long types;
    /**
     * Same Gte and Lte pairing as orders, applied to the numeric type code.
     */
    protected Long typesGte;
    protected Long typesLte;
    protected String attachmentName;

    /**
     * Like variant of attachmentName, following the same rule as yearsLike and yearsMonthLike.
     */
    protected String attachmentNameLike;


    public Long getOrders(){
        return orders;
    }

    public void setOrders(Long orders){
        this.orders = orders;
    }

    public Long getOrdersGte(){
        return ordersGte;
    }

    public void setOrdersGte(Long ordersGte){
        this.ordersGte = ordersGte;
    }

    public Long getOrdersLte(){
        return ordersLte;
    }

    public void setOrdersLte(Long ordersLte){
        this.ordersLte = ordersLte;
    }

    public String getYears(){
        return years;
    }

    public void setYears(String years){
        this.years = years;
    }

    public String getYearsLike(){
        return yearsLike;
    }

    public void setYearsLike(String yearsLike){
        this.yearsLike = yearsLike;
    }

    public String getYearsMonth(){
        return yearsMonth;
    }

    public void setYearsMonth(String yearsMonth){
        this.yearsMonth = yearsMonth;
    }

    public String getYearsMonthLike(){
        return yearsMonthLike;
    }

    public void setYearsMonthLike(String yearsMonthLike){
        this.yearsMonthLike = yearsMonthLike;
    }

    public Long getTypes(){
        return types;
    }

    public void setTypes(Long types){
        this.types = types;
    }

    public Long getTypesGte(){
        return typesGte;
    }

    public void setTypesGte(Long typesGte){
        this.typesGte = typesGte;
    }

    public Long getTypesLte(){
        return typesLte;
    }

    public void setTypesLte(Long typesLte){
        this.typesLte = typesLte;
    }

    public String getAttachmentName(){
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName){
        this.attachmentName = attachmentName;
    }

    public String getAttachmentNameLike(){
        return attachmentNameLike;
    }

    public void setAttachmentNameLike(String attachmentNameLike){
        this.attachmentNameLike = attachmentNameLike;
    }

}
