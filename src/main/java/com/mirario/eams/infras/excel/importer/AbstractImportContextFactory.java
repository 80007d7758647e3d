/*
 * Builds an import context from an uploaded Excel stream in a fixed sequence. It reads the stream
 * into a Workbook, derives its WorkbookMeta through the injected meta factory, and asks the
 * subclass for an empty context. It attaches both to that context, then lets the subclass copy its
 * parameter into it. Subclasses supply only the two hooks, and the read and meta steps are shared
 * by all of them.
 */
package com.mirario.eams.infras.excel.importer;

import com.mirario.eams.infras.excel.w2o.WorkbookMetaFactory;
import com.mirario.spreadsheet.mapper.f2w.excel.Excel2WorkbookReader;
import com.mirario.spreadsheet.mapper.model.core.Workbook;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMeta;

import java.io.InputStream;

/**
 * Importer上下文工厂抽象基类，导入方处需定义其子类。
 * @param <CTX>
 * @param <PARAM>
 */
public
abstract
class AbstractImportContextFactory<CTX extends ImportContext, PARAM> implements ImportContextFactory<CTX, PARAM> {

    /**
     * Must be injected through the setter before create is called, because create uses it without
     * a null check.
     */
    private WorkbookMetaFactory workbookMetaFactory;

    /**
     * 创建Importer上下文对象
     * @param inputStream 导入的Excel文件输入流
     * @param param 工厂参数
     * @return
     */
    @Override
    public CTX create(InputStream inputStream, PARAM param) {
        // 将导入的Excel文件输入流，读取为Workbook
        Workbook workbook = new Excel2WorkbookReader().read(inputStream);
        // 由导入的Excel实例化工作薄元数据
        WorkbookMeta workbookMeta = workbookMetaFactory.create(workbook);
        // 创建上下文实例
        CTX context = newContext();
        // 塞入Workbook/Workbook元数据，得到的上下文实例共整个过程主流程使用
        context.setWorkbook(workbook);
        // Workbook and meta are attached before populateContext runs, so the subclass hook can
        // already read them from the context it is filling.
        context.setWorkbookMeta(workbookMeta);
        // 由动态参数，完成子类实现
        populateContext(context, param);
        // 返回最终上下文实例
        return context;
    }

    /**
     * 实例化上下文实例，由子类提供
     * @return
     */
    protected
    abstract
    CTX newContext();

    /**
     * 由各导入方子类，提供动态参数到上下文实例的填充逻辑
     * @param context
     * @param param
     */
    protected
    abstract
    void populateContext(CTX context, PARAM param);

    /**
     * Workbook元数据实例化工厂
     * @param workbookMetaFactory
     */
    public void setWorkbookMetaFactory(WorkbookMetaFactory workbookMetaFactory) {
        this.workbookMetaFactory = workbookMetaFactory;
    }
}
