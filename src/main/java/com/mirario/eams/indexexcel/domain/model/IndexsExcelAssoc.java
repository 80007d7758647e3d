/*
 * Lightweight reference to an IndexsExcel that carries only its id.
 */
package com.mirario.eams.indexexcel.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class IndexsExcelAssoc extends AssociationBase implements Association<IndexsExcel>{
    public IndexsExcelAssoc(Long id) {
        super(id);
    }
}
