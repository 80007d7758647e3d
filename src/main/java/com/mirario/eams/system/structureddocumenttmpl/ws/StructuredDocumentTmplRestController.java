/*
 * Read-only JSON endpoint sharing the /ws/structured-document path with the image controller. It
 * binds the template id parameter into an association and returns the matching
 * StructuredDocumentTemplate. The template editing views read their data from here.
 */
package com.mirario.eams.system.structureddocumenttmpl.ws;

import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplate;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplateAssoc;
import com.mirario.eams.system.structureddocumenttmpl.domain.repo.StructuredDocumentTemplateRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/ws/structured-document")
public class StructuredDocumentTmplRestController {

    @Autowired
    protected StructuredDocumentTemplateRepository structuredDocumentTemplateRepository;

    @RequestMapping(value = "/getTemplate", method = RequestMethod.GET, produces = MediaType.APPLICATION_JSON_VALUE)
    public
    StructuredDocumentTemplate getTemplateDatum(@RequestParam("structuredDocumentTemplateId")
                                                        StructuredDocumentTemplateAssoc modelAssoc) {

        // The repository resolves the association to the full template, which Spring serializes as
        // JSON.
        return this.structuredDocumentTemplateRepository.getByAssoc(modelAssoc);
    }


}
