/*
 * Typed reference to a DataDisplayParent by id, which DataDisplay uses to point at its parent
 * without loading it.
 */
package com.mirario.eams.datadisplayparent.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class DataDisplayParentAssoc extends AssociationBase implements Association<DataDisplayParent> {

    public DataDisplayParentAssoc(Long id) {
        super(id);
    }

}
