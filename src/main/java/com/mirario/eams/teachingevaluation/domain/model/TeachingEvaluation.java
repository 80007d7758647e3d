/*
 * Declares the teaching-evaluation root entity as getter and setter pairs: a link to an evaluation
 * record, one Long column xh, and string columns from years to tkrxm. The model class implements
 * it, and the repository and mapper are typed on it.
 */
package com.mirario.eams.teachingevaluation.domain.model;

import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

/**
 * Typing RootEntity on this interface itself is what the repository and mapper generics in the
 * repo package refer to.
 */
public interface TeachingEvaluation extends PersistableEntity, RootEntity<TeachingEvaluation> {
    EvaluationRecordAssoc getEvaluationRecordAssoc();

    void setEvaluationRecordAssoc(EvaluationRecordAssoc evaluationRecordAssoc);

    /**
     * xh is the only Long column; every other column apart from the record link is a String.
     */
    Long getXh();

    void setXh(Long xh);

    String getYears();

    void setYears(String years);

    String getBatch();

    void setBatch(String batch);

    String getXybh();

    void setXybh(String xybh);

    String getXymc();

    void setXymc(String xymc);

    String getXlcc();

    void setXlcc(String xlcc);

    String getScjsxm();

    void setScjsxm(String scjsxm);

    String getJsgh();

    void setJsgh(String jsgh);

    String getKch();

    void setKch(String kch);

    String getKcmc();

    void setKcmc(String kcmc);

    String getKcsx();

    void setKcsx(String kcsx);

    String getTksj();

    void setTksj(String tksj);

    String getTkjs();

    void setTkjs(String tkjs);

    String getKpdf();

    void setKpdf(String kpdf);

    String getKpdj();

    void setKpdj(String kpdj);

    String getTklx();

    void setTklx(String tklx);

    String getTkrxm();

    void setTkrxm(String tkrxm);
}
