/*
 * Calendar entity contract that links a calendar to business types and semesters through id-only
 * associations; getBizTypeIds gives the ids of the linked business types.
 */
package com.mirario.eams.system.calendar.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootI18nEntity;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Set;

public interface Calendar extends RootI18nEntity<Calendar>, PersistableEntity {

    Set<BizTypeAssoc> getBizTypeAssocs();

    void setBizTypeAssocs(Set<BizTypeAssoc> bizTypeAssocs);

    Set<SemesterAssoc> getSemesterAssocs();

    Set<Long> getBizTypeIds();

}
