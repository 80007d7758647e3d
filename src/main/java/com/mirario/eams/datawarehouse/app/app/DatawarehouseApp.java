/*
 * Declares the application-service contract for warehouse tables. It covers page-model builders
 * that return Map<String, Object>, command-driven save, update, delete and move operations,
 * base-code maintenance scoped to a DatawarehouseAssoc, and Excel export through Apache POI's
 * HSSFWorkbook. The interface holds no state. Several methods form pairs over a shared parameter
 * type: beforeSubmit with executeUpdate, and beforeDelete with executeDelete, where the
 * before-method also receives an Errors collector.
 */
package com.mirario.eams.datawarehouse.app.app;

import com.mirario.eams.datawarehouse.app.app.command.DatawarehouseSaveCmd;
import com.mirario.eams.datawarehouse.app.app.command.DatawarehouseUpdateCmd;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldSearchVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseInfoVm;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.TableParam;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.BaseCodeForDatawarehouseQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.BaseCodeForDatawarehouseSaveCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.BaseCodeForDatawarehouseUpdateCmd;
import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public interface DatawarehouseApp {
    /**
     * Takes a Collection, so callers may pass a List or a Set of task type ids. The result is a
     * List of full Datawarehouse models rather than a page map.
     */
    public List<Datawarehouse> getListByTaskTypeIds(Collection<Long> taskTypeIds);
    
    /**
     * Declared without the public modifier, but interface methods are implicitly public, so it is
     * exactly as visible as the others.
     */
    Datawarehouse getModelById(Long datawarehouseId);
    
    public Map<String,Object> getIndexPageDatum(TableMoldAssoc tableMoldAssoc);
    
    public Map<String, Object> getSearchPageDatum(DatawarehouseQueryCmd datawarehouseQueryCmd);
    
    public Map<String, Object> getNewPageDatum(TableMoldAssoc tableMoldAssoc);
    
    /**
     * Unlike getNewPageDatum, which takes only the table mold, the edit variant also takes the
     * DatawarehouseAssoc of the table being edited.
     */
    public Map<String, Object> getEditPageDatum(DatawarehouseAssoc datawarehouseAssoc,TableMoldAssoc tableMoldAssoc);
    
    public Map<String, Object> getInfoPageDatum(DatawarehouseAssoc datawarehouseAssoc);
    
    public void executeSave(DatawarehouseSaveCmd datawarehouseSaveCmd);
    
    
    /**
     * 修改数据仓库表
     * @param datawarehouseUpdateCmd
     */
    public void executeUpdate(DatawarehouseUpdateCmd datawarehouseUpdateCmd);
    
    /**
     * 删除数据仓库表
     * @param datawarehouseAssoc
     */
    public void executeDelete(DatawarehouseAssoc[] datawarehouseAssoc);
    
    public Map<String, Object> moveTableForm(DatawarehouseAssoc datawarehouseAssoc);
    
    /**
     * move and moveTable declare identical parameter lists, so implementations and callers tell
     * them apart only by name.
     */
    public void move(DatawarehouseAssoc datawarehouseAssoc,TableMoldAssoc tableMoldAssoc);
    
    /**
     * Takes no arguments and returns nothing, so any input it needs comes from the implementation
     * rather than from the caller.
     */
    public void copy();
    
    public List<TableParam> getTableByName(String tableName);
    
    public Map<String, Object> convertTableName(String internetFormat);
    
    /**
     * Receives the same DatawarehouseUpdateCmd type as executeUpdate plus an Errors object, and
     * returns a map, so a caller can check the command before handing it to executeUpdate.
     */
    public Map<String, Object> beforeSubmit(DatawarehouseUpdateCmd datawarehouseUpdateCmd,Errors errors);
    
    public Map<String, Object> getEnteringInfo(DatawarehouseAssoc datawarehouseAssoc);
    
    
    /**
     * Takes the same DatawarehouseAssoc array type as executeDelete, together with an Errors
     * object, and returns a map instead of void.
     */
    public Map<String, Object> beforeDelete(DatawarehouseAssoc[] datawarehouseAssoc, Errors errors);
    
    public Map<String, Object> getDataByTableName(DatawarehouseAssoc datawarehouseAssoc,Integer cmd );
    
    /**
     * The only method here that takes an HttpSession, so its result may depend on session state as
     * well as on the DataQueryCmd.
     */
    public Map<String, Object> getEnteringInfoList(DataQueryCmd cmdVo ,HttpSession session);
    
    public Map<String, Object> getOptions(DataFieldAssoc dataFieldAssoc,String search);
    
    public Map<String, Object> getChildOptions(DataFieldAssoc dataFieldAssoc,Long orginId);
    
    public Map<String, Object> loadSingleDateData(DatawarehouseAssoc datawarehouseAssoc,Long id,AccountAssoc accountAssoc);
    
    void saveBaseCodeData(DatawarehouseAssoc datawarehouseAssoc,BaseCodeForDatawarehouseSaveCmd baseCodeForDatawarehouseSaveCmd);
    
    void updateBaseCodeData(DatawarehouseAssoc datawarehouseAssoc,BaseCodeForDatawarehouseUpdateCmd baseCodeForDatawarehouseUpdateCmd);
    
    public Map<String, Object> loadBaseCode(DatawarehouseAssoc datawarehouseAssoc, BaseCodeForDatawarehouseQueryCmd baseQueryCmd);
    
    public Map<String, Object> updateBaseCodeForm(DatawarehouseAssoc datawarehouseAssoc,Long baseCodeId);
    public Map<String, Object> newBaseCodeForm(DatawarehouseAssoc datawarehouseAssoc);
    
    public void deleteBaseCode(DatawarehouseAssoc datawarehouseAssoc,Long[] BaseCodeIds);
    
    public void moveTable(DatawarehouseAssoc datawarehouseAssoc,TableMoldAssoc tableMoldAssoc);
    
    public Map<String, Object> checkBaseCode(DatawarehouseAssoc datawarehouseAssoc,String fieldId,Long baseCodeId);
    
    /**
     * Receives an HSSFWorkbook and also returns one. Callers should use the returned workbook,
     * since the signature does not say whether the argument is filled in place or replaced.
     */
    public HSSFWorkbook getHSSFWorkbook(DatawarehouseInfoVm tableVm,List<DataFieldSearchVm> searchVms,HSSFWorkbook hssfWorkbook);
    
    /**
     * Overloads getInfoPageDatum(DatawarehouseAssoc) by parameter list. This form returns void and
     * receives the servlet request and response, so its output can only reach the caller through
     * them.
     */
    public void getInfoPageDatum(String tableName,HttpServletRequest request, HttpServletResponse response,String testTask);
    
    public String getNameZhByKey(String key);
    
    public Map<String, Object> getSchoolBaseInfo(DatawarehouseAssoc datawarehouseAssoc,String schoolId);
    
    public Map<String, Object> getNewDatum();
    
    public Map<String, Object> saveTable(DatawarehouseSaveCmd cmd);
    
    /**
     * The array is declared C-style after the parameter name (Long ids[]), which Java treats the
     * same as Long[] ids.
     */
    public void dataRemove(DatawarehouseAssoc datawarehouseAssoc,Long ids[]);

}
