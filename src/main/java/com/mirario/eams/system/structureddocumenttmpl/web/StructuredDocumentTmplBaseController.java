/*
 * Abstract base for structured document template pages, where each subclass supplies a module key
 * and a URL prefix. Its methods share the three structureddocumenttmpl views and carry no request
 * mappings of their own.
 */
package com.mirario.eams.system.structureddocumenttmpl.web;

import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplateAssoc;
import com.mirario.eams.system.structureddocumenttmpl.domain.repo.StructuredDocumentTemplateRepository;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;

public abstract class StructuredDocumentTmplBaseController extends SecuritySupportController {

    @Autowired
    protected StructuredDocumentTemplateRepository structuredDocumentTemplateRepository;

    /**
     * Key that scopes repository lookups and is handed to the form views.
     */
    protected abstract String getModule();

    /**
     * URL prefix the views use to call back into the subclass's endpoints.
     */
    protected abstract String getModuleUrl();

    public ModelAndView index(BizTypeAssoc bizTypeAssoc, ModelAndView modelAndView) {
        modelAndView.addObject("url", getModuleUrl());
        modelAndView.setViewName("structureddocumenttmpl/index");
        return modelAndView;
    }

    public Map<String, Object> indexData(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> data = new HashMap<>();

        // Templates are filtered by this subclass's module and the given business type, and the
        // result is wrapped under the "data" key.
        data.put("data", this.structuredDocumentTemplateRepository.getByModuleAndBiz(getModule(), bizTypeAssoc));

        return data;
    }

    public ModelAndView newForm(ModelAndView modelAndView) {
        modelAndView.addObject("module", getModule());
        modelAndView.addObject("url", getModuleUrl());
        modelAndView.setViewName("structureddocumenttmpl/newForm");
        return modelAndView;
    }

    public ModelAndView editForm(ModelAndView modelAndView, StructuredDocumentTemplateAssoc modelAssoc) {
        modelAndView.addObject("module", getModule());
        modelAndView.addObject("url", getModuleUrl());
        // Only the template id reaches the view, which then loads the template itself, for example
        // through /ws/structured-document/getTemplate.
        modelAndView.addObject("structuredDocumentTemplateId", modelAssoc.getId());
        modelAndView.setViewName("structureddocumenttmpl/updateForm");
        return modelAndView;
    }

}
