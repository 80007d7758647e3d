/*
 * Builds a fresh Exporter for each export request, wiring in a new sheet meta provider, a new
 * sheet composer provider and a new IndexsRulesExportVmQueryer. The queryer is not a container
 * bean, so its repository and view-model factory are looked up from the ApplicationContext that
 * Spring passes in through setApplicationContext.
 */
package com.mirario.eams.indexsrules.app.exporter;

import com.mirario.eams.indexsrules.app.viewmodel.factory.IndexsRulesSearchVmFactory;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesRepository;
import com.mirario.eams.infras.excel.exporter.Exporter;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;

@Component
public class DefaultIndexsRulesExporterFactory implements IndexsRulesExporterFactory, ApplicationContextAware {
	
	/**
	 * Spring sets this through setApplicationContext, and create needs it; calling create before
	 * that throws a NullPointerException.
	 */
	private ApplicationContext applicationContext;
	
	@Override
	public Exporter create(IndexsRulesExportCmd exportCmd) {
		IndexsRulesExportVmQueryer exportVmQueryer = new IndexsRulesExportVmQueryer();
		exportVmQueryer.setIndexsRulesSearchVmFactory(applicationContext.getBean(IndexsRulesSearchVmFactory.class));
		exportVmQueryer.setIndexsRulesRepository(applicationContext.getBean(IndexsRulesRepository.class));
		return new Exporter(new IndexsRulesExportSheetMetaProvider(), new IndexsRulesExportSheetComposerProvider(), exportVmQueryer);
	}
	
	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}
}
