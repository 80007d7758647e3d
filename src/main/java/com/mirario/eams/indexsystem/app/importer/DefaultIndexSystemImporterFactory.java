/*
 * Assembles a fresh Importer for each import from five Spring-injected provider beans and the
 * given per-import context. The providers are stateless singletons shared by every importer. Only
 * the context differs between imports. The providers are handed over whole rather than their
 * results, because each provider's provide method takes an IndexSystemImportContext and so can
 * shape its validators, setters, object factory and listener to that import.
 * IndexSystemImportAppImpl calls create right after building the context.
 */
package com.mirario.eams.indexsystem.app.importer;

import com.mirario.eams.indexsystem.app.command.IndexSystemSaveCmd;
import com.mirario.eams.infras.excel.importer.Importer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Default implementation of {@link IndexSystemImporterFactory}
 */
@Component
public class DefaultIndexSystemImporterFactory implements IndexSystemImporterFactory {

    private IndexSystemCellValidatorProvider cellValidatorProvider;
    private IndexSystemSheetValidatorProvider sheetValidatorProvider;
    private IndexSystemRowProcessListenerProvider rowProcessListenerProvider;
    private IndexSystemPropertySetterProvider propertySettterProvider;
    private IndexSystemImportObjectFactoryProvider objectFactoryProvider;

    /**
     * Makes a new Importer on every call, so two concurrent imports never share importer state,
     * only the providers.
     */
    @Override
    public Importer<IndexSystemSaveCmd, IndexSystemImportContext> create(IndexSystemImportContext importContext) {

        Importer<IndexSystemSaveCmd, IndexSystemImportContext> importer = new Importer<IndexSystemSaveCmd, IndexSystemImportContext>();

        importer.setImportContext(importContext);
        importer.setSheetValidatorProvider(sheetValidatorProvider);
        // The cell validator provider goes in as the batch-builder provider because its provide
        // method returns a CellValidatorBatchBuilder rather than a list.
        importer.setCellValidatorBatchBuilderProvider(cellValidatorProvider);
        importer.setObjectFactoryProvider(objectFactoryProvider);
        importer.setPropertySetterProvider(propertySettterProvider);
        importer.setRowProcessListenerProvider(rowProcessListenerProvider);

        return importer;

    }

    /**
     * Setter injection, so each dependency can be replaced in a test by calling the setter
     * directly.
     */
    @Autowired
    public void setCellValidatorProvider(IndexSystemCellValidatorProvider cellValidatorProvider) {
        this.cellValidatorProvider = cellValidatorProvider;
    }

    @Autowired
    public void setSheetValidatorProvider(IndexSystemSheetValidatorProvider sheetValidatorProvider) {
        this.sheetValidatorProvider = sheetValidatorProvider;
    }

    @Autowired
    public void setRowProcessListenerProvider(IndexSystemRowProcessListenerProvider rowProcessListenerProvider) {
        this.rowProcessListenerProvider = rowProcessListenerProvider;
    }

    @Autowired
    public void setPropertySettterProvider(IndexSystemPropertySetterProvider propertySettterProvider) {
        this.propertySettterProvider = propertySettterProvider;
    }

    @Autowired
    public void setObjectFactoryProvider(IndexSystemImportObjectFactoryProvider objectFactoryProvider) {
        this.objectFactoryProvider = objectFactoryProvider;
    }

}
