/*
 * Carries the filter criteria for listing data fields. Each property is a nullable slot, so a
 * criterion stays unset until its setter is called with a value. Most properties come in families
 * that share one base name: an exact value plus a Like text, and for the numeric ones Gte and Lte
 * bounds as well. Four association objects tie the search to a data field, a data warehouse, a
 * related data warehouse or an evaluation level. Nothing here applies the filters; whatever reads
 * the command, through the getters or the protected fields, decides how each one is used.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.basecodes.domain.model.EvaFieldLevelAssoc;

/**
 * Fields are protected rather than private, so subclasses can read and set criteria without going
 * through the accessors.
 */
public class DataFieldQueryCmd extends QueryCommand {

    /**
     * businessFieldName and businessFieldNameLike are independent slots: setting one leaves the
     * other untouched, so a caller can fill both and a reader sees both.
     */
    protected String businessFieldName;
    protected String businessFieldNameLike;
    protected String physicsFieldName;
    protected String physicsFieldNameLike;
    /**
     * This is a Boolean wrapper, not a boolean, so null can mean that no filter is set on this
     * flag. A primitive could not express that, since it defaults to false. The same holds for
     * isReport and isHide.
     */
    protected Boolean require;
    /**
     * orderNo, orderNoGte and orderNoLte are separate slots, and nothing here compares them. For
     * example, orderNoGte 10 with orderNoLte 5 is stored exactly as given.
     */
    protected Long orderNo;
    protected Long orderNoGte;
    protected Long orderNoLte;
    protected String dataType;
    protected String dataTypeLike;
    /**
     * dataSize follows the same exact, Gte and Lte pattern as orderNo, with no check between the
     * bounds.
     */
    protected Long dataSize;
    protected Long dataSizeGte;
    protected Long dataSizeLte;
    protected String displayMode;
    protected String displayModeLike;
    protected Boolean isReport;
    protected Boolean isHide;
    protected String fieldType;
    protected String fieldTypeLike;
    protected Long displayWidth;
    protected Long displayWidthGte;
    protected Long displayWidthLte;
    /**
     * Association objects are held by reference, because each setter keeps the caller's instance.
     * Later changes to that object therefore show through this command.
     */
    protected DataFieldAssoc dataFieldAssoc;
    protected DatawarehouseAssoc datawarehouseAssoc;
    /**
     * relateDatawarehouseAssoc has the same type as datawarehouseAssoc but its own slot. Its
     * accessors sit at the end of the class.
     */
    protected DatawarehouseAssoc relateDatawarehouseAssoc;
    protected String format;
    protected String formatLike;
    /**
     * evaFieldLevelAssoc is the only criterion whose type comes from the system basecodes package
     * rather than the datawarehouse model.
     */
    protected EvaFieldLevelAssoc evaFieldLevelAssoc;


    public String getBusinessFieldName () {
        return businessFieldName;
    }

    public void setBusinessFieldName (String businessFieldName) {
        this.businessFieldName = businessFieldName;
    }

    public String getBusinessFieldNameLike() {
        return businessFieldNameLike;
    }

    public void setBusinessFieldNameLike(String businessFieldNameLike) {
        this.businessFieldNameLike = businessFieldNameLike;
    }

    public String getPhysicsFieldName () {
        return physicsFieldName;
    }

    public void setPhysicsFieldName (String physicsFieldName) {
        this.physicsFieldName = physicsFieldName;
    }

    public String getPhysicsFieldNameLike() {
        return physicsFieldNameLike;
    }

    public void setPhysicsFieldNameLike(String physicsFieldNameLike) {
        this.physicsFieldNameLike = physicsFieldNameLike;
    }

    /**
     * Because the property is a Boolean wrapper, JavaBeans naming needs the get prefix. An
     * is-prefixed getter is recognized only for primitive boolean, so renaming this to isRequire
     * would hide the property from bean introspection.
     */
    public Boolean getRequire () {
        return require;
    }

    public void setRequire (Boolean require) {
        this.require = require;
    }

    public Long getOrderNo () {
        return orderNo;
    }

    public void setOrderNo (Long orderNo) {
        this.orderNo = orderNo;
    }

    public Long getOrderNoGte() {
        return orderNoGte;
    }

    public void setOrderNoGte(Long orderNoGte) {
        this.orderNoGte = orderNoGte;
    }

    public Long getOrderNoLte() {
        return orderNoLte;
    }

    public void setOrderNoLte(Long orderNoLte) {
        this.orderNoLte = orderNoLte;
    }

    public String getDataType () {
        return dataType;
    }

    public void setDataType (String dataType) {
        this.dataType = dataType;
    }

    public String getDataTypeLike() {
        return dataTypeLike;
    }

    public void setDataTypeLike(String dataTypeLike) {
        this.dataTypeLike = dataTypeLike;
    }

    public Long getDataSize () {
        return dataSize;
    }

    public void setDataSize (Long dataSize) {
        this.dataSize = dataSize;
    }

    public Long getDataSizeGte() {
        return dataSizeGte;
    }

    public void setDataSizeGte(Long dataSizeGte) {
        this.dataSizeGte = dataSizeGte;
    }

    public Long getDataSizeLte() {
        return dataSizeLte;
    }

    public void setDataSizeLte(Long dataSizeLte) {
        this.dataSizeLte = dataSizeLte;
    }

    public String getDisplayMode () {
        return displayMode;
    }

    public void setDisplayMode (String displayMode) {
        this.displayMode = displayMode;
    }

    public String getDisplayModeLike() {
        return displayModeLike;
    }

    public void setDisplayModeLike(String displayModeLike) {
        this.displayModeLike = displayModeLike;
    }

    /**
     * getIsReport maps to the bean property isReport, which matches the field name, so
     * introspection-based binding finds it under that name. The same holds for getIsHide.
     */
    public Boolean getIsReport () {
        return isReport;
    }

    public void setIsReport (Boolean isReport) {
        this.isReport = isReport;
    }

    public Boolean getIsHide () {
        return isHide;
    }

    public void setIsHide (Boolean isHide) {
        this.isHide = isHide;
    }

    public String getFieldType () {
        return fieldType;
    }

    public void setFieldType (String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldTypeLike() {
        return fieldTypeLike;
    }

    public void setFieldTypeLike(String fieldTypeLike) {
        this.fieldTypeLike = fieldTypeLike;
    }

    public Long getDisplayWidth () {
        return displayWidth;
    }

    public void setDisplayWidth (Long displayWidth) {
        this.displayWidth = displayWidth;
    }

    public Long getDisplayWidthGte() {
        return displayWidthGte;
    }

    public void setDisplayWidthGte(Long displayWidthGte) {
        this.displayWidthGte = displayWidthGte;
    }

    public Long getDisplayWidthLte() {
        return displayWidthLte;
    }

    public void setDisplayWidthLte(Long displayWidthLte) {
        this.displayWidthLte = displayWidthLte;
    }

    public DataFieldAssoc getDataFieldAssoc() {
        return dataFieldAssoc;
    }

    public void setDataFieldAssoc(DataFieldAssoc dataFieldAssoc) {
        this.dataFieldAssoc = dataFieldAssoc;
    }

    public DatawarehouseAssoc getDatawarehouseAssoc() {
        return datawarehouseAssoc;
    }

    public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
        this.datawarehouseAssoc = datawarehouseAssoc;
    }

    /**
     * format and formatLike follow the same pairing of an exact value and a Like text as the other
     * text criteria.
     */
    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormatLike() {
        return formatLike;
    }

    public void setFormatLike(String formatLike) {
        this.formatLike = formatLike;
    }

    public EvaFieldLevelAssoc getEvaFieldLevelAssoc() {
        return evaFieldLevelAssoc;
    }

    public void setEvaFieldLevelAssoc(EvaFieldLevelAssoc evaFieldLevelAssoc) {
        this.evaFieldLevelAssoc = evaFieldLevelAssoc;
    }

    /**
     * These are the accessors for relateDatawarehouseAssoc, whose field is declared with the other
     * associations above.
     */
    public DatawarehouseAssoc getRelateDatawarehouseAssoc() {
        return relateDatawarehouseAssoc;
    }

    public void setRelateDatawarehouseAssoc(DatawarehouseAssoc relateDatawarehouseAssoc) {
        this.relateDatawarehouseAssoc = relateDatawarehouseAssoc;
    }
}
