/*
 * Typed reference to a DataDisplay by id alone, handing the id to AssociationBase with no further
 * logic.
 */
package com.mirario.eams.datadisplay.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class DataDisplayAssoc extends AssociationBase implements Association<DataDisplay> {

    public DataDisplayAssoc(Long id) {
        super(id);
    }

}
