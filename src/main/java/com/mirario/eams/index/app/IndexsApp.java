/*
 * Declares the index-system service. Most methods return a Map<String, Object> of page data for
 * the index, search, new, edit and info views. The execute methods take save, update and quote
 * commands, or delete an array of index references. Other methods build index trees, compute an
 * order number under a parent, look up data tables and field types, and update stored Excel
 * values.
 */
package com.mirario.eams.index.app;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.index.app.command.IndexsQuoteSaveCmd;
import com.mirario.eams.index.app.command.IndexsSaveCmd;
import com.mirario.eams.index.app.command.IndexsUpdateCmd;
import com.mirario.eams.index.app.viewmodel.IndexsSearchVm;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsQueryCmd;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;

import java.util.List;
import java.util.Map;

/**
 * 指标体系 Indexs App
 *
 */
public interface IndexsApp {

    Map<String, Object> getIndexPageDatum(IndexSystemAssoc id);

    Map<String, Object> getSearchPageDatum(IndexsQueryCmd queryCmd);
    
    Map<String, Object> getJsonMap(IndexsQueryCmd queryCmd);
    
    Map<String, Object> getSearchMapPageDatum(IndexsQueryCmd queryCmd);

    Map<String, Object> getNewPageDatum(IndexSystemAssoc id);

    /**
     * Takes both the index being edited and an index system reference, so both must be supplied.
     */
    Map<String, Object> getEditPageDatum(IndexsAssoc id, IndexSystemAssoc indexSystemAssoc);

    Map<String, Object> getInfoPageDatum(IndexsAssoc id);

    void executeSave(IndexsSaveCmd saveCmd);

    void executeUpdate(IndexsUpdateCmd updateCmd);

    /**
     * Takes an array so that several indexes can be deleted in one call; the boolean reports the
     * outcome.
     */
    boolean executeDelete(IndexsAssoc[] ids);
    
    Map<String, Object> quoteIndexFrom(IndexSystemAssoc id);
    
    /**
     * 引用指标
     * @param saveCmd
     */
    void executeQuoteSave(IndexsQuoteSaveCmd saveCmd);
    
    Map<String, Object> calOrderNo(IndexSystemAssoc indexSystemAssoc, IndexsAssoc pId);
    
    /**
     * 指标树
     * @param id
     * @return
     */
    List<IndexsSearchVm> getHierarchyIndexs(IndexSystemAssoc id);
    
    /**
     * 获取全部数据表
     * @return
     */
    Map<String, Object> getAllDatawarehouse();
    
    Map<String, Object> getFilterWhereCh(String filterWhere);
    
    Map<String, Object> getFieldTypeAndSelectList(DataFieldAssoc dataFieldAssoc);

    Map<String, Object> getIndexsBySystem(IndexSystemAssoc indexSystemAssoc);
    
    /**
     * Like calOrderNo, this is scoped by an index system plus a parent index reference.
     */
    Map<String, Object> getIndexsTree(IndexSystemAssoc indexSystemAssoc, IndexsAssoc pIdAssoc);

    Boolean updateIndexExcelValue();
    
}
