/*
 * Carries the input for saving a data display: its display settings, links to its parent display
 * and its indicator as association objects rather than loaded view models, and an uploaded file.
 * It only holds values, with no validation or defaults, so every field may arrive null and callers
 * must check what they need.
 */
package com.mirario.eams.datadisplay.app.command;

import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.index.domain.model.IndexsAssoc;

import org.springframework.web.multipart.MultipartFile;

public class DataDisplaySaveCmd  {

    protected Long type;        // 数据显示模式(1：单指标，2：多指标)

    /**
     * The parent is passed as an association, while the read side (DataDisplaySearchVm) carries a
     * built DataDisplayParentVm instead.
     */
    protected DataDisplayParentAssoc parentDisplayAssoc;

    protected IndexsAssoc indexsAssoc;

    /**
     * This is a Boolean wrapper, so it can be null as well as true or false.
     */
    protected Boolean changeTrend;        // 是否显示环比趋势(1：是，0：否)

    /**
     * The value is kept as a String, not a number, so it is neither parsed nor range-checked here.
     */
    protected String warningValue;        // 预警值(0-4空间不足，一般，空间充足)

    protected Long orders;        // 排序

    protected String ext1;        // 拓展字段一

    protected String ext2;        // 拓展字段二

    /**
     * This is the uploaded file bound from a multipart request; DataDisplayVm has no matching
     * field, so it never appears in output view models.
     */
    protected MultipartFile multipartFile;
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

    public DataDisplayParentAssoc getParentDisplayAssoc() {
        return parentDisplayAssoc;
    }

    public void setParentDisplayAssoc(DataDisplayParentAssoc parentDisplayAssoc) {
        this.parentDisplayAssoc = parentDisplayAssoc;
    }

    public IndexsAssoc getIndexsAssoc() {
        return indexsAssoc;
    }

    public void setIndexsAssoc(IndexsAssoc indexsAssoc) {
        this.indexsAssoc = indexsAssoc;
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

    public MultipartFile getMultipartFile() {
        return multipartFile;
    }

    public void setMultipartFile(MultipartFile multipartFile) {
        this.multipartFile = multipartFile;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }
}
