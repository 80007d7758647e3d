/*
 * Reference to an IndexWeighting by id alone, letting other entities point at a weighting without
 * holding the model.
 */
package com.mirario.eams.indexweighting.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

/**
 * 指标权重设置Association实现类
 */
public class IndexWeightingAssoc extends AssociationBase
    implements Association<IndexWeighting> {

    public IndexWeightingAssoc(Long id) {
        super(id);
    }
}
