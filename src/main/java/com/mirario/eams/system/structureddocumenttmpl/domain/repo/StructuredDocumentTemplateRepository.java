/*
 * Repository contract for templates that both creates new models and stores or loads existing
 * ones, with StructuredDocumentTemplateAssoc as the reference type. Its one extra query takes the
 * business type as an association and leaves it to the implementation to reduce that to an id for
 * the mapper.
 */
package com.mirario.eams.system.structureddocumenttmpl.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplate;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplateAssoc;

import java.util.List;

public interface StructuredDocumentTemplateRepository extends RootModelFactory<StructuredDocumentTemplate>,
        RootEntityRepository<StructuredDocumentTemplate, StructuredDocumentTemplateAssoc> {
    
    List<StructuredDocumentTemplate> getByModuleAndBiz(String module, BizTypeAssoc bizTypeAssoc);
}
