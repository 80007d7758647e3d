/*
 * Reference to a collection task by id alone, typed to CollectionTaskManager. The id is handed to
 * AssociationBase.
 */
package com.mirario.eams.collectiontaskmanager.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class CollectionTaskManagerAssoc extends AssociationBase implements Association<CollectionTaskManager> {

    private static final long serialVersionUID = 1L;

    public CollectionTaskManagerAssoc(Long id) {
        super(id);
    }
}
