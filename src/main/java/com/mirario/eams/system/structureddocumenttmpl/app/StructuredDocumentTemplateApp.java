/*
 * Declares save, update and delete for structured document templates. Save and update take
 * commands, and delete takes an array of template associations.
 */
package com.mirario.eams.system.structureddocumenttmpl.app;

import com.mirario.eams.system.structureddocumenttmpl.app.command.StructuredDocumentTemplateSaveCmd;
import com.mirario.eams.system.structureddocumenttmpl.app.command.StructuredDocumentTemplateUpdateCmd;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplateAssoc;

public interface StructuredDocumentTemplateApp {

    void executeSave(StructuredDocumentTemplateSaveCmd command);

    void executeUpdate(StructuredDocumentTemplateUpdateCmd command);

    void executeDelete(StructuredDocumentTemplateAssoc[] assocs);

}
