/*
 * Carries optional criteria for querying teaching-evaluation rows, on top of whatever QueryCommand
 * already holds. Most string columns come as a pair: an exact field and a field of the same name
 * ending in Like. xh instead has xhGte and xhLte, while years and batch have only an exact field.
 * Every field starts as null, and the class applies no defaults, trimming or checks. How each
 * field narrows a query is left to the mapped SQL that reads these getters.
 */
package com.mirario.eams.teachingevaluation.domain.repo;

import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;

/**
 * Adds only the teaching-evaluation criteria; paging or other shared settings, if any, come from
 * QueryCommand.
 */
public class TeachingEvaluationQueryCmd extends QueryCommand {
    /**
     * Same association type as the entity's record link, so a query can be narrowed to one
     * evaluation record.
     */
    protected EvaluationRecordAssoc evaluationRecordAssoc;

    /**
     * xh is the only column with Gte and Lte companions, in keeping with its Long type; the string
     * columns get a Like companion instead.
     */
    protected Long xh;
    /**
     * Both bounds are boxed, so null leaves a bound unset. Nothing here checks that xhGte is at
     * most xhLte: a caller passing 10 and 5 gets no error from this class.
     */
    protected Long xhGte;
    protected Long xhLte;

    /**
     * years and batch have no Like companion, so only an exact value can be given for them.
     */
    protected String years;
    protected String batch;
    /**
     * From here on each column is a pair, the plain field and its Like field; the two are
     * independent, and both may be set at once.
     */
    protected String xybh;
    protected String xybhLike;
    protected String xymc;
    protected String xymcLike;
    protected String xlcc;
    protected String xlccLike;
    protected String scjsxm;
    protected String scjsxmLike;
    protected String jsgh;
    protected String jsghLike;
    protected String kch;
    protected String kchLike;
    protected String kcmc;
    protected String kcmcLike;
    protected String kcsx;
    protected String kcsxLike;
    protected String tksj;
    protected String tksjLike;
    protected String tkjs;
    protected String tkjsLike;
    /**
     * kpdf and kpdj are held as Strings here too, the same as in the entity.
     */
    protected String kpdf;
    protected String kpdfLike;
    protected String kpdj;
    protected String kpdjLike;
    protected String tklx;
    protected String tklxLike;
    protected String tkrxm;
    protected String tkrxmLike;
    

    /**
     * These accessors are plain field reads and writes. None of them copies, trims or validates,
     * so an empty string is stored as given and is not turned into null.
     */
    public EvaluationRecordAssoc getEvaluationRecordAssoc() {
        return evaluationRecordAssoc;
    }

    public void setEvaluationRecordAssoc(EvaluationRecordAssoc evaluationRecordAssoc) {
        this.evaluationRecordAssoc = evaluationRecordAssoc;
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

    /**
     * Getters and setters for xh and its two bounds sit here, apart from the xh field
     * declarations; order has no effect on behaviour.
     */
    public Long getXh() {
        return xh;
    }

    public void setXh(Long xh) {
        this.xh = xh;
    }

    public Long getXhGte() {
        return xhGte;
    }

    public void setXhGte(Long xhGte) {
        this.xhGte = xhGte;
    }

    public Long getXhLte() {
        return xhLte;
    }

    public void setXhLte(Long xhLte) {
        this.xhLte = xhLte;
    }

    public String getXybh() {
        return xybh;
    }

    public void setXybh(String xybh) {
        this.xybh = xybh;
    }

    public String getXybhLike() {
        return xybhLike;
    }

    public void setXybhLike(String xybhLike) {
        this.xybhLike = xybhLike;
    }

    public String getXymc() {
        return xymc;
    }

    public void setXymc(String xymc) {
        this.xymc = xymc;
    }

    public String getXymcLike() {
        return xymcLike;
    }

    public void setXymcLike(String xymcLike) {
        this.xymcLike = xymcLike;
    }

    public String getXlcc() {
        return xlcc;
    }

    public void setXlcc(String xlcc) {
        this.xlcc = xlcc;
    }

    public String getXlccLike() {
        return xlccLike;
    }

    public void setXlccLike(String xlccLike) {
        this.xlccLike = xlccLike;
    }

    public String getScjsxm() {
        return scjsxm;
    }

    public void setScjsxm(String scjsxm) {
        this.scjsxm = scjsxm;
    }

    public String getScjsxmLike() {
        return scjsxmLike;
    }

    public void setScjsxmLike(String scjsxmLike) {
        this.scjsxmLike = scjsxmLike;
    }

    public String getJsgh() {
        return jsgh;
    }

    public void setJsgh(String jsgh) {
        this.jsgh = jsgh;
    }

    public String getJsghLike() {
        return jsghLike;
    }

    public void setJsghLike(String jsghLike) {
        this.jsghLike = jsghLike;
    }

    public String getKch() {
        return kch;
    }

    public void setKch(String kch) {
        this.kch = kch;
    }

    public String getKchLike() {
        return kchLike;
    }

    public void setKchLike(String kchLike) {
        this.kchLike = kchLike;
    }

    public String getKcmc() {
        return kcmc;
    }

    public void setKcmc(String kcmc) {
        this.kcmc = kcmc;
    }

    public String getKcmcLike() {
        return kcmcLike;
    }

    public void setKcmcLike(String kcmcLike) {
        this.kcmcLike = kcmcLike;
    }

    public String getKcsx() {
        return kcsx;
    }

    public void setKcsx(String kcsx) {
        this.kcsx = kcsx;
    }

    public String getKcsxLike() {
        return kcsxLike;
    }

    public void setKcsxLike(String kcsxLike) {
        this.kcsxLike = kcsxLike;
    }

    public String getTksj() {
        return tksj;
    }

    public void setTksj(String tksj) {
        this.tksj = tksj;
    }

    public String getTksjLike() {
        return tksjLike;
    }

    public void setTksjLike(String tksjLike) {
        this.tksjLike = tksjLike;
    }

    public String getTkjs() {
        return tkjs;
    }

    public void setTkjs(String tkjs) {
        this.tkjs = tkjs;
    }

    public String getTkjsLike() {
        return tkjsLike;
    }

    public void setTkjsLike(String tkjsLike) {
        this.tkjsLike = tkjsLike;
    }

    public String getKpdf() {
        return kpdf;
    }

    public void setKpdf(String kpdf) {
        this.kpdf = kpdf;
    }

    public String getKpdfLike() {
        return kpdfLike;
    }

    public void setKpdfLike(String kpdfLike) {
        this.kpdfLike = kpdfLike;
    }

    public String getKpdj() {
        return kpdj;
    }

    public void setKpdj(String kpdj) {
        this.kpdj = kpdj;
    }

    public String getKpdjLike() {
        return kpdjLike;
    }

    public void setKpdjLike(String kpdjLike) {
        this.kpdjLike = kpdjLike;
    }

    public String getTklx() {
        return tklx;
    }

    public void setTklx(String tklx) {
        this.tklx = tklx;
    }

    public String getTklxLike() {
        return tklxLike;
    }

    public void setTklxLike(String tklxLike) {
        this.tklxLike = tklxLike;
    }

    public String getTkrxm() {
        return tkrxm;
    }

    public void setTkrxm(String tkrxm) {
        this.tkrxm = tkrxm;
    }

    public String getTkrxmLike() {
        return tkrxmLike;
    }

    /**
     * Last setter of the class; any new criterion needs a field plus a getter and setter like
     * these before the query can see it.
     */
    public void setTkrxmLike(String tkrxmLike) {
        this.tkrxmLike = tkrxmLike;
    }
}
