/*
 * Persistable root entity contract for a structured document template, scoped by business type,
 * module and language, with a name and an enabled flag. The document body and its edit-control
 * rules are exchanged as typed objects, so callers never see how an implementation stores them.
 */
package com.mirario.eams.system.structureddocumenttmpl.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.infras.text.StructuredDocument;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

public interface StructuredDocumentTemplate extends PersistableEntity, RootEntity<StructuredDocumentTemplate> {
    
    BizTypeAssoc getBizTypeAssoc();
    void setBizTypeAssoc(BizTypeAssoc bizTypeId);

    String getModule();
    void setModule(String module);
    
    String getLanguage();
    void setLanguage(String language);
    
    String getName();
    void setName(String name);
    
    /**
     * May return null when nothing is stored, as the model implementation does for blank or
     * unparseable content.
     */
    StructuredDocument getStructuredDocument();
    void setStructuredDocument(StructuredDocument documentTemplate);
    
    EditControl getTmplEditControl();
    void setTmplEditControl(EditControl editControl);
    
    boolean isEnabled();
    void setEnabled(boolean enabled);
    
}
