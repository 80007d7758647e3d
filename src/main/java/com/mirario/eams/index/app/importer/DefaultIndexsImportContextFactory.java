/*
 * Builds the context for an index import. Spring first calls setApplicationContext, which fetches
 * the business-type and base-code repositories from the container and installs a single-sheet
 * workbook meta factory. The abstract base then gets a fresh context from newContext and fills it
 * through populateContext, which turns the command's business-type association into the business
 * type entity.
 */
package com.mirario.eams.index.app.importer;

import com.mirario.eams.infras.excel.importer.AbstractImportContextFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.infras.excel.w2o.SingleSheetWorkbookMetaFactory;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 默认的指标导入场景上下文工厂，提供导入所需的数据和上下文信息
 */
@Component
public class DefaultIndexsImportContextFactory  extends AbstractImportContextFactory<IndexsImportContext, IndexsImportCmd>
    implements IndexsImportContextFactory, ApplicationContextAware {

    /**
     * These are looked up in setApplicationContext rather than injected, so they stay null until
     * Spring calls it.
     */
    private BizTypeRepository bizTypeRepository;
    private BaseCodeRepository baseCodeRepository;

    @Override
    protected IndexsImportContext newContext() {
        return new IndexsImportContext();
    }

    /**
     * 提供指标的业务类型实体
     */
    @Override
    protected void populateContext(IndexsImportContext context, IndexsImportCmd importCmd) {
        // Looks up the business type for the command's association and stores it on the context.
        context.setBizType(bizTypeRepository.getByAssoc(importCmd.getBizTypeAssoc()));
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.bizTypeRepository = applicationContext.getBean(BizTypeRepository.class);
        this.baseCodeRepository = applicationContext.getBean(BaseCodeRepository.class);
        // A new single-sheet meta factory is handed to the base class on each
        // setApplicationContext call.
        SingleSheetWorkbookMetaFactory workbookMetaFactory = new SingleSheetWorkbookMetaFactory();
        this.setWorkbookMetaFactory(workbookMetaFactory);
    }
}
