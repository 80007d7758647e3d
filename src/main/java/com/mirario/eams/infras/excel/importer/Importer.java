/*
 * Runs an import in two phases over one shared context. validate gathers cell, sheet and row
 * validators from whichever providers are set into one sheet validation job. It wraps that job in
 * a workbook job with a single-sheet check, runs it and keeps the messages. doImport maps the
 * first sheet into result objects using the object factory, optional property setters and an
 * optional row listener. doImport does not call validate itself, so a caller that wants only
 * checked data must call validate first and act on its result.
 */
package com.mirario.eams.infras.excel.importer;

import com.mirario.eams.infras.excel.validation.validator.workbook.DefaultWorkbookValidationJob;
import com.mirario.eams.infras.excel.validation.validator.workbook.SingleSheetValidator;
import com.mirario.spreadsheet.mapper.model.core.Workbook;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMeta;
import com.mirario.spreadsheet.mapper.model.msg.Message;
import com.mirario.spreadsheet.mapper.validation.DefaultSheetValidationJob;
import com.mirario.spreadsheet.mapper.validation.SheetValidationJob;
import com.mirario.spreadsheet.mapper.validation.WorkbookValidationJob;
import com.mirario.spreadsheet.mapper.validation.builder.CellValidatorBatchBuilder;
import com.mirario.spreadsheet.mapper.validation.validator.row.RowValidator;
import com.mirario.spreadsheet.mapper.validation.validator.sheet.SheetValidator;
import com.mirario.spreadsheet.mapper.w2o.DefaultSheet2ObjectComposer;
import com.mirario.spreadsheet.mapper.w2o.Sheet2ObjectComposer;
import com.mirario.spreadsheet.mapper.w2o.setter.PropertySetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Importer整体流程最终使用入口，整合了导入的不同过程（SheetValidator/RowValidator/CellValidator/Sheet2ObjectComposer各过程配置）
 * @param <RES>
 * @param <CTX>
 */
public
class Importer<RES, CTX extends ImportContext> {

    /**
     * Importer上下文实例
     */
    private CTX importContext;

    /**
     * Sheet验证器工厂
     */
    private SheetValidatorProvider sheetValidatorProvider;

    /**
     * Row验证器工厂
     */
    private RowValidatorProvider rowValidatorProvider;

    /**
     * Cell验证器工厂
     */
    private CellValidatorProvider cellValidatorBatchBuilderProvider;

    /**
     * 属性Setter工厂：在进行Row到对象属性映射的过程中完成动态赋值
     */
    private PropertySetterProvider propertySetterProvider;

    /**
     * RowProcessListener工厂：在进行Row到对象属性映射的过程中完成逐行逻辑处理
     */
    private RowProcessListenerProvider rowProcessListenerProvider;

    /**
     * Row对应对象实例化工厂，由各导入方实现
     */
    private ObjectFactoryProvider objectFactoryProvider;

    /**
     * 校验过程错误收集器
     */
    private List<Message> errorMessages = new ArrayList<>();


    /**
     * Each call starts from an empty error list, so the messages reflect only the latest run; the
     * providers are asked again on every call.
     */
    @SuppressWarnings("unchecked")
    public boolean validate() {
        errorMessages.clear();
        // 建立Sheet校验Job，接下去各类Validator会追加到其上，完成批处理校验
        SheetValidationJob sheetValidationJob = new DefaultSheetValidationJob();
        // 追加CellValidator
        if (cellValidatorBatchBuilderProvider != null) {
            // The batch builder adds its own validators to the job instead of returning a list,
            // and it goes in before any sheet or row validators.
            CellValidatorBatchBuilder cellValidatorBatchBuilder = cellValidatorBatchBuilderProvider.provide(importContext);
            cellValidatorBatchBuilder.addToSheetValidationJob(sheetValidationJob);
        }
        // 追加SheetValidator
        if (sheetValidatorProvider != null) {
            // The provider must return a list, even an empty one; a null list would throw
            // NullPointerException on forEach.
            List<SheetValidator> sheetValidators = sheetValidatorProvider.provide(importContext);
            sheetValidators.forEach(v -> sheetValidationJob.addValidator(v));
        }
        // 追加RowValidator
        if (rowValidatorProvider != null) {
            List<RowValidator> rowValidators = rowValidatorProvider.provide(importContext);
            rowValidators.forEach(v -> sheetValidationJob.addValidator(v));
        }
        // 建立Workbook主要处理器，
        // 提供Sheet集合--WorkbookValidator校验「(1)Workbook某方面」
        // 提供SheetValidator校验「(2)Sheet某方面、(3)Row某方面」
        WorkbookValidationJob workbookValidationJob = new DefaultWorkbookValidationJob()
                .addValidator(new SingleSheetValidator())    // 单Sheet校验器
                .addSheetValidationJob(sheetValidationJob);  // Workbook子集，Sheet验证器Chain
        // Workbook校验入口
        Workbook workbook = importContext.getWorkbook();
        WorkbookMeta workbookMeta = importContext.getWorkbookMeta();
        // The overall result comes from the workbook job, and its messages are copied below
        // whether the result is true or false.
        boolean valid = workbookValidationJob.validate(workbook, workbookMeta);
        // 收集校验错误信息
        errorMessages.addAll(workbookValidationJob.getErrorMessages());
        // 返回校验结果
        return valid;
    }

    /**
     * Returns the internal list itself, not a copy; the next validate call clears it, so a caller
     * holding it sees it emptied.
     */
    public List<Message> getErrorMessages() {
        return errorMessages;
    }

    /**
     * 「Excel2Object」最终的执行方法
     * @return
     */
    @SuppressWarnings("unchecked")
    public List<RES> doImport() {
        // A fresh composer is built on every call; the object factory provider is required, since
        // unlike the others it is used without a null check.
        Sheet2ObjectComposer sheet2ObjectComposer = new DefaultSheet2ObjectComposer();
        // 设置对象生成工厂
        sheet2ObjectComposer.setObjectFactory(objectFactoryProvider.provide(importContext));
        // 设置属性Setter
        if (propertySetterProvider != null) {
            List<PropertySetter> propertySetters = propertySetterProvider.provide(importContext);
            propertySetters.forEach(p -> sheet2ObjectComposer.addPropertySetter(p));
        }
        // 设置RowProcessListener
        if (rowProcessListenerProvider != null) {
            // Only one listener can be set, because the provider returns a single instance rather
            // than a list.
            sheet2ObjectComposer.setRowProcessorListener(rowProcessListenerProvider.provide(importContext));
        }
        // 执行「Excel2Object」，返回对象集合：由Sheet（及其元数据）、对象构造工厂、对象属性设置器及可选的RowProcessListener共同作用
        Workbook workbook = importContext.getWorkbook();
        WorkbookMeta workbookMeta = importContext.getWorkbookMeta();
        // Only the first sheet and the first sheet meta are composed, and any further sheets in
        // the workbook are not read by this call.
        return sheet2ObjectComposer.compose(workbook.getFirstSheet(), workbookMeta.getFirstSheetMeta());
    }

    /**
     * Must be set before validate or doImport, since both read the workbook and meta from this
     * context.
     */
    public void setImportContext(CTX importContext) {
        this.importContext = importContext;
    }

    public void setSheetValidatorProvider(SheetValidatorProvider sheetValidatorProvider) {
        this.sheetValidatorProvider = sheetValidatorProvider;
    }

    public void setRowValidatorProvider(RowValidatorProvider rowValidatorProvider) {
        this.rowValidatorProvider = rowValidatorProvider;
    }

    public void setCellValidatorBatchBuilderProvider(CellValidatorProvider cellValidatorBatchBuilderProvider) {
        this.cellValidatorBatchBuilderProvider = cellValidatorBatchBuilderProvider;
    }

    public void setPropertySetterProvider(PropertySetterProvider propertySetterProvider) {
        this.propertySetterProvider = propertySetterProvider;
    }

    public void setRowProcessListenerProvider(RowProcessListenerProvider rowProcessListenerProvider) {
        this.rowProcessListenerProvider = rowProcessListenerProvider;
    }

    public void setObjectFactoryProvider(ObjectFactoryProvider objectFactoryProvider) {
        this.objectFactoryProvider = objectFactoryProvider;
    }
}
