/*
 * Typed handle that lets other entities refer to an IndexsRules record by its Long id alone.
 */
package com.mirario.eams.indexsrules.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class IndexsRulesAssoc extends AssociationBase implements Association<IndexsRules> {
    public IndexsRulesAssoc(Long id){
        super(id);
    }

}
