/*
 * Builds a new Exporter for each export request from three parts: the sheet column metadata, a
 * composer that turns boolean status values into text, and a queryer that loads the rows. The
 * queryer is created with new rather than as a bean, so its repository and view-model factory are
 * looked up from the application context on every call. Spring sets that context through
 * setApplicationContext, and create depends on it already being set.
 */
package com.mirario.eams.indexsystem.app.exporter;

import com.mirario.eams.indexsystem.app.viewmodel.factory.IndexSystemSearchVmFactory;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemRepository;
import com.mirario.eams.infras.excel.exporter.Exporter;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class DefaultIndexSystemExporterFactory implements IndexSystemExporterFactory, ApplicationContextAware {
    
    private ApplicationContext applicationContext;
    
    @Override
    public Exporter create(IndexSystemExportCmd exportCmd) {
        IndexSystemExportVmQueryer exportVmQueryer = new IndexSystemExportVmQueryer();
        exportVmQueryer.setIndexSystemSearchVmFactory(applicationContext.getBean(IndexSystemSearchVmFactory.class));
        exportVmQueryer.setIndexSystemRepository(applicationContext.getBean(IndexSystemRepository.class));
        
        return new Exporter(
            new IndexSystemExportSheetMetaProvider(),
            new IndexSystemExportSheetComposerProvider(),
            exportVmQueryer);
    }
    
    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }
}
