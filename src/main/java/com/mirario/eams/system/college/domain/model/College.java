/*
 * Root-entity contract for a college: two name fields, a code, and a set of business-type
 * associations that CollegeRepositoryImpl loads and rewrites through its own mapper calls.
 */
package com.mirario.eams.system.college.domain.model;

import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Set;

public interface College extends RootEntity<College> {

    String getNameZh();

    void setNameZh(String nameZh);

    String getNameEn();

    void setNameEn(String nameEn);

    String getCode();

    void setCode(String code);

    Set<BizTypeAssoc> getBizTypeAssocs();

    void setBizTypeAssocs(Set<BizTypeAssoc> bizTypeAssocs);

}
