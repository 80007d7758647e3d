/*
 * Creates course import contexts. The base class builds them through newContext and
 * populateContext, and this subclass fills in the BizType. Its collaborators are fetched from the
 * Spring ApplicationContext once that context is set, so it must be set before any context is
 * created.
 */
package com.mirario.eams.course.app.importer;

import com.mirario.eams.infras.excel.importer.AbstractImportContextFactory;
import com.mirario.eams.infras.excel.w2o.SingleSheetWorkbookMetaFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class DefaultCourseImportContextFactory extends AbstractImportContextFactory<CourseImportContext, CourseImportCmd> implements CourseImportContextFactory, ApplicationContextAware {

	private BizTypeRepository bizTypeRepository;
	private BaseCodeRepository baseCodeRepository;

    @Override
    protected CourseImportContext newContext() {
        return new CourseImportContext();
    }

    @Override
    protected void populateContext(CourseImportContext context, CourseImportCmd importCmd) {
    	// Resolves the BizType from the command's association.
    	context.setBizType(bizTypeRepository.getByAssoc(importCmd.getBizTypeAssoc()));
    }
	
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.bizTypeRepository=applicationContext.getBean(BizTypeRepository.class);
		this.baseCodeRepository=applicationContext.getBean(BaseCodeRepository.class);

        this.setWorkbookMetaFactory(new SingleSheetWorkbookMetaFactory());
    }
}
