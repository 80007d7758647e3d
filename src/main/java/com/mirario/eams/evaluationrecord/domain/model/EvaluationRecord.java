/*
 * Persistable root entity for evaluation records, exposing only a school year and a batch, both as
 * strings.
 */
package com.mirario.eams.evaluationrecord.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface EvaluationRecord extends PersistableEntity, RootEntity<EvaluationRecord> {

    String getSchoolYear();

    void setSchoolYear(String schoolYear);

    String getBatch();

    void setBatch(String batch);
}
