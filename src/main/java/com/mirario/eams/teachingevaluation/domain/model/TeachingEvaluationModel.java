/*
 * Implements the teaching-evaluation entity as a mutable holder of column values that can also
 * persist itself. Its fields match the interface's getter and setter pairs one to one. Its only
 * behaviour is saveOrUpdate and delete, and both go through a TeachingEvaluationRepository kept in
 * a transient field. That repository has to be set first through setTeachingEvaluationRepository,
 * which the repository's newModel does. A model made with new alone has a null repository, and
 * both persistence calls throw NullPointerException.
 */
package com.mirario.eams.teachingevaluation.domain.model;

import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.teachingevaluation.domain.repo.TeachingEvaluationRepository;

public class TeachingEvaluationModel extends RootModel implements TeachingEvaluation {

    /**
     * Link to the evaluation record this row belongs to; the repository's deleteByRecord removes
     * rows by this same association type.
     */
    protected EvaluationRecordAssoc evaluationRecordAssoc;
    /**
     * Boxed Long, so it stays null until set.
     */
    protected Long xh;
     /**
     * 年份
     */
    protected String years;
    /**
     * 批次
     */
    protected String batch;
    /**
     * 院系编号
     */
    protected String xybh;

    /**
     * 开课学院名称
     */
    protected String xymc;

    /**
     * 培养层次
     */
    protected String xlcc;

    /**
     * 授课教师姓名
     */
    protected String scjsxm;

    /**
     * 教师工号
     */
    protected String jsgh;

    /**
     * 课程号
     */
    protected String kch;

    /**
     * 课程名
     */
    protected String kcmc;

    /**
     * 课程属性
     */
    protected String kcsx;

    /**
     * 听课时间
     */
    protected String tksj;

    /**
     * 听课教室
     */
    protected String tkjs;

    /**
     * Held as text like every other column; no parsing or range check happens here.
     */
    protected String kpdf;

    /**
     * Read and written as plain text next to kpdf; nothing in this class keeps the two consistent.
     */
    protected String kpdj;

    /**
     * 听课类型
     */
    protected String tklx;

    /**
     * 听课人姓名
     */
    protected String tkrxm;




    /**
     * Transient, so Java serialization skips it. After deserialization it is null until the setter
     * runs again, and saveOrUpdate and delete would then fail.
     */
    protected transient TeachingEvaluationRepository teachingEvaluationRepository;
    
    /**
     * Leaves the choice between insert and update to the repository's insertOrUpdate; unlike
     * delete, no persisted check runs first.
     */
    public void saveOrUpdate() {
        teachingEvaluationRepository.insertOrUpdate(this);
    }
    
    /**
     * The assertPersisted check runs before the repository call, so it gets the chance to stop the
     * delete before anything is sent.
     */
    public void delete() {
        assertPersisted();
        teachingEvaluationRepository.delete(this);
    }

    @Override
    public EvaluationRecordAssoc getEvaluationRecordAssoc() {
        return evaluationRecordAssoc;
    }

    @Override
    public void setEvaluationRecordAssoc(EvaluationRecordAssoc evaluationRecordAssoc) {
        this.evaluationRecordAssoc = evaluationRecordAssoc;
    }

    @Override
    public Long getXh() {
        return xh;
    }

    @Override
    public void setXh(Long xh) {
        this.xh = xh;
    }

    @Override
    public String getYears() {
        return years;
    }

    @Override
    public void setYears(String years) {
        this.years = years;
    }

    @Override
    public String getBatch() {
        return batch;
    }

    @Override
    public void setBatch(String batch) {
        this.batch = batch;
    }

    @Override
    public String getXybh() {
        return xybh;
    }

    @Override
    public void setXybh(String xybh) {
        this.xybh = xybh;
    }

    @Override
    public String getXymc() {
        return xymc;
    }

    @Override
    public void setXymc(String xymc) {
        this.xymc = xymc;
    }

    @Override
    public String getXlcc() {
        return xlcc;
    }

    @Override
    public void setXlcc(String xlcc) {
        this.xlcc = xlcc;
    }

    @Override
    public String getScjsxm() {
        return scjsxm;
    }

    @Override
    public void setScjsxm(String scjsxm) {
        this.scjsxm = scjsxm;
    }

    @Override
    public String getJsgh() {
        return jsgh;
    }

    @Override
    public void setJsgh(String jsgh) {
        this.jsgh = jsgh;
    }

    @Override
    public String getKch() {
        return kch;
    }

    @Override
    public void setKch(String kch) {
        this.kch = kch;
    }

    @Override
    public String getKcmc() {
        return kcmc;
    }

    @Override
    public void setKcmc(String kcmc) {
        this.kcmc = kcmc;
    }

    @Override
    public String getKcsx() {
        return kcsx;
    }

    @Override
    public void setKcsx(String kcsx) {
        this.kcsx = kcsx;
    }

    @Override
    public String getTksj() {
        return tksj;
    }

    @Override
    public void setTksj(String tksj) {
        this.tksj = tksj;
    }

    @Override
    public String getTkjs() {
        return tkjs;
    }

    @Override
    public void setTkjs(String tkjs) {
        this.tkjs = tkjs;
    }

    @Override
    public String getKpdf() {
        return kpdf;
    }

    @Override
    public void setKpdf(String kpdf) {
        this.kpdf = kpdf;
    }

    @Override
    public String getKpdj() {
        return kpdj;
    }

    @Override
    public void setKpdj(String kpdj) {
        this.kpdj = kpdj;
    }

    @Override
    public String getTklx() {
        return tklx;
    }

    @Override
    public void setTklx(String tklx) {
        this.tklx = tklx;
    }

    @Override
    public String getTkrxm() {
        return tkrxm;
    }

    @Override
    public void setTkrxm(String tkrxm) {
        this.tkrxm = tkrxm;
    }

    /**
     * Injection point used by the repository's wireSpringBeans; it must run before saveOrUpdate or
     * delete.
     */
    public void setTeachingEvaluationRepository(TeachingEvaluationRepository teachingEvaluationRepository) {
        this.teachingEvaluationRepository = teachingEvaluationRepository;
    }
}
