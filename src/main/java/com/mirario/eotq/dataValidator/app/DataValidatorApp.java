/*
 * Declares the data-validator application service: loaders that build the maps behind the index,
 * search, new, edit and info pages, plus save, update and delete commands and two checks on rule
 * text.
 */
package com.mirario.eotq.dataValidator.app;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eotq.dataValidator.app.command.DataValidatorSaveCmd;
import com.mirario.eotq.dataValidator.app.command.DataValidatorUpdateCmd;
import com.mirario.eotq.dataValidator.domain.model.DataValidatorAssoc;
import com.mirario.eotq.dataValidator.domain.repo.DataValidatorQueryCmd;

import java.util.Map;

/**
 * 数据校验-系统应用服务接口.<br>
 */
public interface DataValidatorApp {

    public Map<String,Object> getIndexPageDatum(Long datawarehouseId);

    public Map<String,Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);

    public Map<String, Object> getSearchPageDatum(DataValidatorQueryCmd queryCmd);

    public Map<String,Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);

    public Map<String,Object> getEditPageDatum(DataValidatorAssoc modelAssoc);

    public Map<String,Object> getInfoPageDatum(DataValidatorAssoc modelAssoc);

    public boolean executeSave(DataValidatorSaveCmd saveCmd);

    /**
     * Returns true when the string holds none of the SQL fragments the implementation screens for,
     * false when it holds one.
     */
    boolean isValid(String str);
    /**
     * Reports its outcome as a message string, not a boolean.
     */
    String typeCheck(String ruleType,DatawarehouseAssoc dataEntityId, String ruleText);

    public boolean executeUpdate(DataValidatorUpdateCmd updateCmd);

    public void executeDelete(DataValidatorAssoc[] modelAssocs);



}
