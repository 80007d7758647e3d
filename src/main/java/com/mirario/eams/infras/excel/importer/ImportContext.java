/*
 * Holds the state shared by one import run: the parsed Workbook, its WorkbookMeta, and a free-form
 * key/value map that importer subclasses fill with lookup data. Importer passes this object to
 * every provider, so providers can read both the sheet and that data.
 */
package com.mirario.eams.infras.excel.importer;

import com.mirario.spreadsheet.mapper.model.core.Workbook;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMeta;

import java.util.HashMap;
import java.util.Map;

/**
 * importer上下文基类，各导入方需定义其子类
 */
public
abstract
class ImportContext {

    /**
     * Raw, untyped map keyed by any object; putting an existing key replaces the earlier value,
     * and getting an absent key returns null.
     */
    private Map contextData = new HashMap<>();
    private Workbook workbook;
    private WorkbookMeta workbookMeta;

    /**
     * 导入过程所需的数据，由各导入方定制
     * @param key
     * @param dataList
     */
    public void putContextData(Object key, Object dataList) {
        contextData.put(key, dataList);
    }

    public Object getContextData(Object key) {
        return contextData.get(key);
    }

    /**
     * 导入的Excel文件所对应的Workbook实例
     * @return
     */
    public Workbook getWorkbook() {
        return workbook;
    }

    /**
     * Workbook所对应的Workbook元数据实例
     * @return
     */
    public WorkbookMeta getWorkbookMeta() {
        return workbookMeta;
    }

    protected Map getContextData() {
        return contextData;
    }

    public void setWorkbook(Workbook workbook) {
        this.workbook = workbook;
    }

    public void setWorkbookMeta(WorkbookMeta workbookMeta) {
        this.workbookMeta = workbookMeta;
    }
}
