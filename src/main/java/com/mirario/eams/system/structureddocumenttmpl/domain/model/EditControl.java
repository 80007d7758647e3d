/*
 * Embedded value that says how a document template may be edited: whether its structure can
 * change, plus an edit mode and a maximum length for each paragraph. The template model stores it
 * as JSON text, and Jackson rebuilds it through the default constructor and the setters.
 */
package com.mirario.eams.system.structureddocumenttmpl.domain.model;

import com.mirario.eams.infras.domain.EmbeddedObject;

import java.util.Map;

public class EditControl implements EmbeddedObject {
    
    private static final long serialVersionUID = 8538679880427489394L;
    
    private boolean structureEditable;
    
    /**
     * Maps a paragraph's string key to its edit rule; a paragraph with no entry gets no rule from
     * this map, and the map is null until set.
     */
    private Map<String, EditMode> paragraphEditMode;
    /**
     * Per-paragraph length limits, keyed the same way as the edit-mode map.
     */
    private Map<String, Integer> paragraphMaxLength;
    
    public boolean isStructureEditable() {
        return structureEditable;
    }
    public void setStructureEditable(boolean structureEditable) {
        this.structureEditable = structureEditable;
    }
    public Map<String, EditMode> getParagraphEditMode() {
        return paragraphEditMode;
    }
    public void setParagraphEditMode(Map<String, EditMode> paragraphEditMode) {
        this.paragraphEditMode = paragraphEditMode;
    }
    public Map<String, Integer> getParagraphMaxLength() {
        return paragraphMaxLength;
    }
    public void setParagraphMaxLength(Map<String, Integer> paragraphMaxLength) {
        this.paragraphMaxLength = paragraphMaxLength;
    }
    
}
