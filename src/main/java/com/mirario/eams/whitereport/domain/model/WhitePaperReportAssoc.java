/*
 * Refers to a white paper report by its id alone, handing that id to the shared association base.
 */
package com.mirario.eams.whitereport.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class WhitePaperReportAssoc extends AssociationBase implements Association<WhitePaperReport> {

    public WhitePaperReportAssoc(Long id) {
        super(id);
    }

}
