/*
 * Assembles the Importer for an index import. The five providers are injected through the setter
 * methods below. Each call to create builds a new Importer, gives it the context and every
 * provider, and returns it. The providers are shared by every importer this factory creates, and
 * only the context differs from one call to the next.
 */
package com.mirario.eams.index.app.importer;

import com.mirario.eams.index.app.command.IndexsSaveCmd;
import com.mirario.eams.infras.excel.importer.Importer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 指标导入相关服务创建工厂
 */
@Component
public class DefaultIndexsImporterFactory implements IndexsImporterFactory {
    /**
     * 单元格校验器
     */
    private IndexsCellValidatorProvider cellValidatorProvider;
    /**
     * sheet 校验器
     */
    private IndexsSheetValidatorProvider sheetValidatorProvider;

    /**
     * 行处理监听器，每行处理时如保存，校验等操作
     */
    private IndexsRowProcessListenerProvider rowProcessListenerProvider;
    /**
     * 类型转换器，如字符串转布尔等
     */
    private IndexsPropertySetterProvider propertySettterProvider;
    /**
     * 实体类解析类
     */
    private IndexsImportObjectFactoryProvider objectFactoryProvider;

    /**
     * 创建导入器
     */
    @Override
    public Importer<IndexsSaveCmd, IndexsImportContext> create(IndexsImportContext importContext){
        // A fresh importer per call keeps each import's state, such as the error messages it
        // collects, apart from any other import.
        Importer<IndexsSaveCmd, IndexsImportContext> importer = new Importer<IndexsSaveCmd, IndexsImportContext>();
        // The importer carries the context, so it can pass it on to the providers it was given.
        importer.setImportContext(importContext);
        importer.setSheetValidatorProvider(sheetValidatorProvider);
        // The cell validator provider fills the importer's cell-validator batch builder slot.
        importer.setCellValidatorBatchBuilderProvider(cellValidatorProvider);
        importer.setObjectFactoryProvider(objectFactoryProvider);
        // The field name is spelled propertySettterProvider, as its setter is.
        importer.setPropertySetterProvider(propertySettterProvider);
        importer.setRowProcessListenerProvider(rowProcessListenerProvider);
        return importer;
    }

    /**
     * These setters are the only way the providers get set, so an instance built outside Spring
     * has null providers unless each setter is called.
     */
    @Autowired
    public void setCellValidatorProvider(IndexsCellValidatorProvider cellValidatorProvider) {
        this.cellValidatorProvider = cellValidatorProvider;
    }

    @Autowired
    public void setSheetValidatorProvider(IndexsSheetValidatorProvider sheetValidatorProvider) {
        this.sheetValidatorProvider = sheetValidatorProvider;
    }

    @Autowired
    public void setRowProcessListenerProvider(IndexsRowProcessListenerProvider rowProcessListenerProvider) {
        this.rowProcessListenerProvider = rowProcessListenerProvider;
    }

    @Autowired
    public void setPropertySettterProvider(IndexsPropertySetterProvider propertySettterProvider) {
        this.propertySettterProvider = propertySettterProvider;
    }

    @Autowired
    public void setObjectFactoryProvider(IndexsImportObjectFactoryProvider objectFactoryProvider) {
        this.objectFactoryProvider = objectFactoryProvider;
    }


}
