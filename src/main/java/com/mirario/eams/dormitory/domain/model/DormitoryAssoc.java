/*
 * Refers to a dormitory by the Long id handed to the shared association base.
 */
package com.mirario.eams.dormitory.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class DormitoryAssoc extends AssociationBase implements Association<Dormitory>{

    public DormitoryAssoc(Long id) { super(id); }

}
