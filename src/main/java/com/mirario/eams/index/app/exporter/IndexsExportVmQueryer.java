/*
 * Loads the rows for the Exporter: either the indexes named by the command's ids or the result of
 * the command's query criteria. It then converts them with IndexsSearchVmFactory. Both
 * collaborators come in through setters and must be set before query, as
 * DefaultIndexsExporterFactory does.
 */
package com.mirario.eams.index.app.exporter;

import com.mirario.eams.index.app.viewmodel.IndexsSearchVm;
import com.mirario.eams.index.app.viewmodel.factory.IndexsSearchVmFactory;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.infras.excel.exporter.ExportVmQueryer;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 指标体系 Indexs ExportVm Queryer
 * 
 * 
 */
public class IndexsExportVmQueryer implements ExportVmQueryer<IndexsExportCmd, IndexsSearchVm> {

    private IndexsRepository indexsRepository;
    
    private IndexsSearchVmFactory indexsSearchVmFactory;

    /**
     * ArrayUtils.isNotEmpty is false for both null and a zero-length array, so either case takes
     * the advanceQuery branch. The result is a raw List of IndexsSearchVm.
     */
    public List query(IndexsExportCmd exportCmd) {
        List<Indexs> indexss;
        
        // 若无指定id，则进行高级查询
        if (ArrayUtils.isNotEmpty(exportCmd.getIds())) {
            indexss = indexsRepository.getByAssocs(exportCmd.getIds());
        } else {
            indexss = indexsRepository.advanceQuery(exportCmd);
        }
        
        return indexsSearchVmFactory.create(indexss);
    }
    
    // setter -----------------

    public void setIndexsRepository(IndexsRepository indexsRepository) {
        this.indexsRepository = indexsRepository;
    }

    public void setIndexsSearchVmFactory(IndexsSearchVmFactory indexsSearchVmFactory) {
        this.indexsSearchVmFactory = indexsSearchVmFactory;
    }
    
}
