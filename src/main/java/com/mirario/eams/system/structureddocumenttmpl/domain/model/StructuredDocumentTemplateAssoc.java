/*
 * Typed reference to a structured document template that holds only its id, which it hands to
 * AssociationBase.
 */
package com.mirario.eams.system.structureddocumenttmpl.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class StructuredDocumentTemplateAssoc extends AssociationBase implements Association<StructuredDocumentTemplate> {
    
    private static final long serialVersionUID = -2299435144153049155L;

    public StructuredDocumentTemplateAssoc(Long id) {
        super(id);
    }
}
