/*
 * Repository contract pairing BizType with its BizTypeAssoc reference type, adding a call that
 * returns the full list of business types.
 */
package com.mirario.eams.system.biztype.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.List;

public interface BizTypeRepository extends RootEntityRepository<BizType, BizTypeAssoc> {

    List<BizType> getAll();

}
