/*
 * Builds the IndexSystemImportContext for one import: newContext makes an empty context and
 * populateContext sets its biz type by looking up the command's BizTypeAssoc in the
 * BizTypeRepository. Both methods override hooks of AbstractImportContextFactory. The repositories
 * and the workbook meta factory are not injected through fields. They are fetched in
 * setApplicationContext, which Spring calls on this ApplicationContextAware bean before it is put
 * to use, so the hooks depend on that call having run first.
 */
package com.mirario.eams.indexsystem.app.importer;

import com.mirario.eams.infras.excel.importer.AbstractImportContextFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.infras.excel.w2o.SingleSheetWorkbookMetaFactory;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * Generate {@link IndexSystemImportContext}
 */
@Component
public class DefaultIndexSystemImportContextFactory
        extends AbstractImportContextFactory<IndexSystemImportContext, IndexSystemImportCmd>
        implements IndexSystemImportContextFactory, ApplicationContextAware {

    /**
     * Filled in setApplicationContext rather than by autowiring; stays null until Spring has
     * called it.
     */
    private BizTypeRepository bizTypeRepository;
    private BaseCodeRepository baseCodeRepository;

    @Override
    protected IndexSystemImportContext newContext() {
        return new IndexSystemImportContext();
    }

    /**
     * The context receives whatever getByAssoc returns for the command's assoc; no check is made
     * here on a missing biz type.
     */
    @Override
    protected void populateContext(IndexSystemImportContext context, IndexSystemImportCmd importCmd) {
        // 当前业务类型
        context.setBizType(bizTypeRepository.getByAssoc(importCmd.getBizTypeAssoc()));
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        bizTypeRepository = applicationContext.getBean(BizTypeRepository.class);
        baseCodeRepository = applicationContext.getBean(BaseCodeRepository.class);
        // The workbook meta factory is set here alongside the repositories, so each context is
        // built for a workbook described as a single sheet.
        setWorkbookMetaFactory(new SingleSheetWorkbookMetaFactory());
    }

}
