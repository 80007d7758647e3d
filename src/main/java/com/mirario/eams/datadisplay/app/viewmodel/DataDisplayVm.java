/*
 * Holds the flat, read-side view of a data display sent to clients. It adds the computed values
 * (the estimated current-year, last-year and approved values) that the save command lacks. All
 * values are held as Strings, so formatting is left to whatever fills them.
 */
package com.mirario.eams.datadisplay.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

/**
 * 数据显示 Vm
 *
 */
public class DataDisplayVm extends RootDto {

    protected Long type;        // 数据显示模式(1：单指标，2：多指标)

    /**
     * The spelling is used as it stands in the field and both accessors, so the bean property name
     * is claculatorVal. Renaming any one of them changes what mapping and serialization see.
     */
    protected String claculatorVal;        // 预计当年值

    protected String lastYearVal;        // 去年同期值

    /**
     * The type is String like the other values, so no numeric formatting or rounding happens in
     * this class.
     */
    protected String coreVal;//核定值

    protected Boolean changeTrend;        // 是否显示环比趋势(1：是，0：否)

    protected String warningValue;        // 预警值(0-4空间不足，一般，空间充足)

    protected Long orders;        // 排序0，1，2，3

    protected String ext1;        // 拓展字段一(根据报表id区分各种类型)

    protected String ext2;        // 拓展字段二(根据预警状态0-4)

    /**
     * This field has no description, unlike ext1 and ext2.
     */
    protected String ext3;

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public String getClaculatorVal() {
        return claculatorVal;
    }

    public void setClaculatorVal(String claculatorVal) {
        this.claculatorVal = claculatorVal;
    }

    public String getLastYearVal() {
        return lastYearVal;
    }

    public String getCoreVal() {
        return coreVal;
    }

    public void setCoreVal(String coreVal) {
        this.coreVal = coreVal;
    }

    /**
     * This setter sits after the coreVal accessors but still pairs with getLastYearVal, so
     * lastYearVal remains a normal read/write property.
     */
    public void setLastYearVal(String lastYearVal) {
        this.lastYearVal = lastYearVal;
    }

    public Boolean getChangeTrend() {
        return changeTrend;
    }

    public void setChangeTrend(Boolean changeTrend) {
        this.changeTrend = changeTrend;
    }

    public String getWarningValue() {
        return warningValue;
    }

    public void setWarningValue(String warningValue) {
        this.warningValue = warningValue;
    }

    public Long getOrders() {
        return orders;
    }

    public void setOrders(Long orders) {
        this.orders = orders;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }
}
