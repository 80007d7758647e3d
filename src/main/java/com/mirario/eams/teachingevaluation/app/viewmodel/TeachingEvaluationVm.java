/*
 * Flat view of one classroom evaluation row that TeachingEvaluationVmFactoryImpl fills and that
 * the search and detail views extend, so every field added here also appears in those two views.
 * Apart from xh, each field is kept as text, so scores, grades and times go out in their stored
 * text form and are never parsed in this class. Each accessor only reads or writes its own field,
 * with no checks and no conversion.
 */
package com.mirario.eams.teachingevaluation.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

/**
 * Flat view of a classroom evaluation row.
 */
public class TeachingEvaluationVm extends RootDto {

    /**
     * The only numeric field; because it is a boxed Long, an unset value stays null rather than
     * becoming 0.
     */
    protected Long xh;
    protected String years;
    protected String batch;
    protected String xybh;
    protected String xymc;
    protected String xlcc;
    protected String scjsxm;
    protected String jsgh;
    protected String kch;
    protected String kcmc;
    protected String kcsx;
    protected String tksj;
    protected String tkjs;
    /**
     * Kept as a String and never parsed here, so a value such as "86.5" passes through unchanged
     * and a blank value is not rejected.
     */
    protected String kpdf;
    /**
     * Text like the other fields, with no check that it agrees with kpdf; the two can be set
     * independently.
     */
    protected String kpdj;
    protected String tklx;
    protected String tkrxm;

    /**
     * A row with no xh gives null here, so callers that unbox it to a primitive long must handle
     * that case.
     */
    public Long getXh() {
        return xh;
    }

    public void setXh(Long xh) {
        this.xh = xh;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getXybh() {
        return xybh;
    }

    public void setXybh(String xybh) {
        this.xybh = xybh;
    }

    public String getXymc() {
        return xymc;
    }

    public void setXymc(String xymc) {
        this.xymc = xymc;
    }

    public String getXlcc() {
        return xlcc;
    }

    public void setXlcc(String xlcc) {
        this.xlcc = xlcc;
    }

    public String getScjsxm() {
        return scjsxm;
    }

    public void setScjsxm(String scjsxm) {
        this.scjsxm = scjsxm;
    }

    public String getJsgh() {
        return jsgh;
    }

    public void setJsgh(String jsgh) {
        this.jsgh = jsgh;
    }

    public String getKch() {
        return kch;
    }

    public void setKch(String kch) {
        this.kch = kch;
    }

    public String getKcmc() {
        return kcmc;
    }

    public void setKcmc(String kcmc) {
        this.kcmc = kcmc;
    }

    public String getKcsx() {
        return kcsx;
    }

    public void setKcsx(String kcsx) {
        this.kcsx = kcsx;
    }

    public String getTksj() {
        return tksj;
    }

    public void setTksj(String tksj) {
        this.tksj = tksj;
    }

    public String getTkjs() {
        return tkjs;
    }

    public void setTkjs(String tkjs) {
        this.tkjs = tkjs;
    }

    public String getKpdf() {
        return kpdf;
    }

    public void setKpdf(String kpdf) {
        this.kpdf = kpdf;
    }

    public String getKpdj() {
        return kpdj;
    }

    public void setKpdj(String kpdj) {
        this.kpdj = kpdj;
    }

    public String getTklx() {
        return tklx;
    }

    public void setTklx(String tklx) {
        this.tklx = tklx;
    }

    public String getTkrxm() {
        return tkrxm;
    }

    public void setTkrxm(String tkrxm) {
        this.tkrxm = tkrxm;
    }
}
