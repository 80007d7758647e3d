/*
 * A lightweight reference to a dormitory record that carries only its id.
 */
package com.mirario.eams.dormitoryrecord.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class DormitoryRecordAssoc extends AssociationBase implements Association<DormitoryRecord> {

    /**
     * The id is handed to the base class, which stores it.
     */
    public DormitoryRecordAssoc(Long id) {
        super(id);
    }
}
