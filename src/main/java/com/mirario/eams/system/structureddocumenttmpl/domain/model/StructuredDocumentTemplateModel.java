/*
 * Domain model for a document template that keeps the document body and edit-control rules as JSON
 * strings and converts them through an injected Jackson ObjectMapper on every get and set.
 * Persistence goes through an injected repository: saveOrUpdate hands the model over for insert or
 * update, and delete first requires the model to be persisted. Both collaborators are transient
 * and are set by the repository's wiring step, so conversion of non-blank text and all persistence
 * calls need that wiring done first. Conversion failures are logged at info level and swallowed
 * rather than thrown.
 */
package com.mirario.eams.system.structureddocumenttmpl.domain.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.infras.text.StructuredDocument;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.structureddocumenttmpl.domain.repo.StructuredDocumentTemplateRepository;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StructuredDocumentTemplateModel extends RootModel implements StructuredDocumentTemplate {

    private static final Logger LOGGER = LoggerFactory.getLogger(StructuredDocumentTemplateModel.class);
    private static final long serialVersionUID = -2195659862113541368L;
    
    protected BizTypeAssoc bizTypeAssoc;
    protected String module;
    protected String name;
    protected String language;
    /**
     * Holds the document as JSON text; the typed getter and setter are the only paths that parse
     * and write it.
     */
    protected String documentTemplate;
    /**
     * JSON text of the EditControl, handled the same way as documentTemplate.
     */
    protected String editControl;
    protected boolean enabled;

    /**
     * Transient, so Java serialization skips the mapper and the repository; a deserialized model
     * has both as null until it is wired again.
     */
    protected transient ObjectMapper objectMapper;
    protected transient StructuredDocumentTemplateRepository structuredDocumentTemplateRepository;
    
    @Override
    public BizTypeAssoc getBizTypeAssoc() {
        return bizTypeAssoc;
    }

    @Override
    public void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc) {
        this.bizTypeAssoc = bizTypeAssoc;
    }

    @Override
    public String getModule() {
        return module;
    }

    @Override
    public void setModule(String module) {
        this.module = module;
    }

    @Override
    public String getLanguage() {
        return language;
    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public StructuredDocument getStructuredDocument() {
        try {
            // Null, empty or whitespace-only text means no document, so null is returned before
            // the mapper is touched.
            if(!StringUtils.isNotBlank(documentTemplate)) {
                return null;
            }
            // Parses a new object on every call, so changes made to the returned document are kept
            // only when it is passed back to the setter.
            return objectMapper.readValue(documentTemplate, StructuredDocument.class);
        } catch (IOException e) {
            // Malformed JSON is logged and returned as null, so callers cannot tell bad stored
            // data from no data.
            LOGGER.info(ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    @Override
    public void setStructuredDocument(StructuredDocument documentTemplate) {
        try {
            // Passing null stores the JSON text null, which the getter later parses back to a null
            // document.
            this.documentTemplate = objectMapper.writeValueAsString(documentTemplate);
        } catch (JsonProcessingException e) {
            // On failure the previous text stays unchanged and no exception reaches the caller.
            LOGGER.info(ExceptionUtils.getStackTrace(e));
        }
    }
    
    @Override
    public EditControl getTmplEditControl() {
        try {
            if(!StringUtils.isNotBlank(editControl)) {
                return null;
            }
            // Jackson rebuilds the object with EditControl's implicit no-argument constructor and
            // its setters.
            return objectMapper.readValue(editControl, EditControl.class);
        } catch (IOException e) {
            LOGGER.info(ExceptionUtils.getStackTrace(e));
            return null;
        }
    }

    @Override
    public void setTmplEditControl(EditControl editControl) {
        try {
            // Same null and failure behaviour as the document setter.
            this.editControl = objectMapper.writeValueAsString(editControl);
        } catch (JsonProcessingException e) {
            LOGGER.info(ExceptionUtils.getStackTrace(e));
        }
    }
    
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    
    /**
     * Called by the repository's wiring step; JSON conversion depends on it having run.
     */
    public void setObjectMapper(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public void setStructuredDocumentTemplateRepository(StructuredDocumentTemplateRepository structuredDocumentTemplateRepository) {
        this.structuredDocumentTemplateRepository = structuredDocumentTemplateRepository;
    }
    
    public void saveOrUpdate() {
        // The repository decides whether this is an insert or an update.
        structuredDocumentTemplateRepository.insertOrUpdate(this);
    }
    
    public void delete() {
        // Guard inherited from RootModel that runs before the repository delete is reached.
        assertPersisted();
        structuredDocumentTemplateRepository.delete(this);
    }
    
}
