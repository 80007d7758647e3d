/*
 * Loads the rows for an export. Ids in the command take precedence: if the array holds at least
 * one id, only those systems are fetched. A null or empty array falls back to advanceQuery with
 * the inherited search conditions. Either list is converted to search view models. Both setters
 * must be called before query, and the exporter factory does this when it builds the queryer.
 */
package com.mirario.eams.indexsystem.app.exporter;

import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemSearchVm;
import com.mirario.eams.indexsystem.app.viewmodel.factory.IndexSystemSearchVmFactory;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemRepository;
import com.mirario.eams.infras.excel.exporter.ExportVmQueryer;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class IndexSystemExportVmQueryer implements ExportVmQueryer<IndexSystemExportCmd, IndexSystemSearchVm> {

    private IndexSystemRepository indexSystemRepository;
    private IndexSystemSearchVmFactory indexSystemSearchVmFactory;

    @Override
    public List query(IndexSystemExportCmd indexSystemExportCmd) {
        List<IndexSystem> indexSystems;
        if (ArrayUtils.isNotEmpty(indexSystemExportCmd.getIds())) {
            indexSystems = indexSystemRepository.getByAssocs(indexSystemExportCmd.getIds());
        } else {
            indexSystems = indexSystemRepository.advanceQuery(indexSystemExportCmd);
        }
        return indexSystemSearchVmFactory.create(indexSystems);
    }

    public void setIndexSystemRepository(IndexSystemRepository indexSystemRepository) {
        this.indexSystemRepository = indexSystemRepository;
    }

    public void setIndexSystemSearchVmFactory(IndexSystemSearchVmFactory indexSystemSearchVmFactory) {
        this.indexSystemSearchVmFactory = indexSystemSearchVmFactory;
    }
}
