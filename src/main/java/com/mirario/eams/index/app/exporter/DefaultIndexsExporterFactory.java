/*
 * Builds a fresh Exporter for each index export. It pairs the sheet meta provider and the composer
 * provider with a query helper, whose repository and view-model factory are fetched from the
 * Spring context at call time.
 */
package com.mirario.eams.index.app.exporter;

import com.mirario.eams.index.app.viewmodel.factory.IndexsSearchVmFactory;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.infras.excel.exporter.Exporter;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

/**
 * 指标体系 Indexs Exporter Factory
 * 
 * 
 */
@Component
public class DefaultIndexsExporterFactory implements IndexsExporterFactory, ApplicationContextAware {
    private ApplicationContext applicationContext;

    /**
     * The command is not read here; IndexsExportAppImpl hands it to the Exporter's write method
     * afterwards. create depends on setApplicationContext having run first, which Spring does when
     * it initialises this component.
     */
    public Exporter create(IndexsExportCmd exportCmd) {
        IndexsExportVmQueryer vmQueryer = new IndexsExportVmQueryer();
        vmQueryer.setIndexsSearchVmFactory(applicationContext.getBean(IndexsSearchVmFactory.class));
        vmQueryer.setIndexsRepository(applicationContext.getBean(IndexsRepository.class));
        
        return new Exporter(
                new IndexsExportSheetMetaProvider(),
                new IndexsExportSheetComposerProvider(),
                vmQueryer
        );
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
    
}
