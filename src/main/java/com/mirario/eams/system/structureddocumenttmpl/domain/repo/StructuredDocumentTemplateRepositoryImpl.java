/*
 * Spring-managed repository that stores templates through the MyBatis mapper and makes each model
 * it builds usable by wiring in the repository bean and the shared ObjectMapper. newModel creates
 * and wires a fresh model. The module-and-business-type query fetches rows through the mapper and
 * then runs the inherited postSelect step on the whole list before returning it.
 */
package com.mirario.eams.system.structureddocumenttmpl.domain.repo;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplate;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplateAssoc;
import com.mirario.eams.system.structureddocumenttmpl.domain.model.StructuredDocumentTemplateModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class StructuredDocumentTemplateRepositoryImpl extends
        AbstractRootEntityRepository<StructuredDocumentTemplate, StructuredDocumentTemplateAssoc> implements
        StructuredDocumentTemplateRepository {

    @Autowired
    protected StructuredDocumentTemplateMapper structuredDocumentTemplateMapper;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return structuredDocumentTemplateMapper;
    }

    @Override
    public StructuredDocumentTemplate newModel() {
        StructuredDocumentTemplateModel structuredDocumentTemplateModel = new StructuredDocumentTemplateModel();
        wireSpringBeans(structuredDocumentTemplateModel);
        return structuredDocumentTemplateModel;
    }

    @Override
    protected void wireSpringBeans(StructuredDocumentTemplate domainObject) {
        // The cast assumes every template handled here is the model class; any other
        // implementation would throw ClassCastException.
        StructuredDocumentTemplateModel model = (StructuredDocumentTemplateModel) domainObject;
        // Looks the bean up by this class instead of passing this, so the model receives the
        // container-managed instance, including any proxy around it.
        model.setStructuredDocumentTemplateRepository(applicationContext.getBean(this.getClass()));
        model.setObjectMapper(applicationContext.getBean(ObjectMapper.class));
    }

    @Override
    public List<StructuredDocumentTemplate> getByModuleAndBiz(String module, BizTypeAssoc bizTypeAssoc) {
        List<StructuredDocumentTemplate> structuredDocumentTemplateList = structuredDocumentTemplateMapper
                .getByModuleAndBiz(module, bizTypeAssoc.getId());
        postSelect(structuredDocumentTemplateList);
        return structuredDocumentTemplateList;
    }
    
}
