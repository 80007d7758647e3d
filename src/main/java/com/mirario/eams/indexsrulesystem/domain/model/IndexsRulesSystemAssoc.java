/*
 * Typed handle for an IndexsRulesSystem, which rule records and query commands use to point at a
 * rule system by id.
 */
package com.mirario.eams.indexsrulesystem.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class IndexsRulesSystemAssoc extends AssociationBase implements Association<IndexsRulesSystem> {
    public IndexsRulesSystemAssoc(Long id){
        super(id);
    }

}
