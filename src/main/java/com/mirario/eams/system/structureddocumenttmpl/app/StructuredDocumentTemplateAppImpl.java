/*
 * Creates, updates and deletes StructuredDocumentTemplate models through their repository, copying
 * command fields onto the model by hand before calling saveOrUpdate.
 */
package com.mirario.eams.system.structureddocumenttmpl.app;

import com.mirario.eams.system.structureddocumenttmpl.app.command.StructuredDocumentTemplateSaveCmd;
import com.mirario.eams.system.structureddocumenttmpl.app.command.StructuredDocumentTemplateUpdateCmd;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplate;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplateAssoc;
import com.mirario.eams.system.structureddocumenttmpl.domain.repo.StructuredDocumentTemplateRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StructuredDocumentTemplateAppImpl implements StructuredDocumentTemplateApp {

    @Autowired
    protected StructuredDocumentTemplateRepository
            structuredDocumentTemplateRepository;


    @Override
    public void executeSave(StructuredDocumentTemplateSaveCmd command) {

        // A new model gets all seven fields from the command, including the biz type association,
        // which executeUpdate does not copy.
        StructuredDocumentTemplate model = structuredDocumentTemplateRepository.newModel();
        model.setBizTypeAssoc(command.getBizTypeAssoc());
        model.setModule(command.getModule());
        model.setName(command.getName());
        model.setLanguage(command.getLanguage());
        model.setEnabled(command.getEnabled());
        model.setStructuredDocument(command.getStructuredDocument());
        // The command's editControl is stored as the model's tmplEditControl.
        model.setTmplEditControl(command.getEditControl());

        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(StructuredDocumentTemplateUpdateCmd command) {

        // The loaded model is used without a null check, so the id is expected to name an existing
        // template. Its biz type association keeps the value set at creation.
        StructuredDocumentTemplate model = structuredDocumentTemplateRepository.getById(command.getId());
        model.setModule(command.getModule());
        model.setName(command.getName());
        model.setLanguage(command.getLanguage());
        model.setEnabled(command.getEnabled());
        model.setStructuredDocument(command.getStructuredDocument());
        model.setTmplEditControl(command.getEditControl());

        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(StructuredDocumentTemplateAssoc[] assocs) {

        // Deletion is handed to the repository in one call with the whole array.
        structuredDocumentTemplateRepository.deleteByAssocs(assocs);
    }

}
