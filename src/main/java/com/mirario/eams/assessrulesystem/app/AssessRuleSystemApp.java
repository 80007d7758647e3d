/*
 * Declares the application operations behind the AssessRuleSystem screens. Each get*PageDatum
 * method returns a string-keyed map of data for one page: index, search, new, edit or info. The
 * execute methods carry out save, update and delete. updateAssessRule and updateMaxValue change
 * one stored value by id and return an int result.
 */
package com.mirario.eams.assessrulesystem.app;

import com.mirario.eams.assessrulesystem.app.command.AssessRuleSystemSaveCmd;
import com.mirario.eams.assessrulesystem.app.command.AssessRuleSystemUpdateCmd;
import com.mirario.eams.assessrulesystem.domain.model.AssessRuleSystemAssoc;
import com.mirario.eams.assessrulesystem.domain.repo.AssessRuleSystemQueryCmd;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Map;

public interface AssessRuleSystemApp {
    
    // section: IndexPageDatum
    
    Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);
    
    // section: SearchPageDatum
    
    Map<String, Object> getSearchPageDatum(AssessRuleSystemQueryCmd queryCmd);
    
    // section: NewEditInfoDatum
    
    Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);
    
    Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, AssessRuleSystemAssoc modelAssoc);
    
    Map<String, Object> getInfoPageDatum(AssessRuleSystemAssoc modelAssoc);
    
    // section: Executes

    void executeSave(AssessRuleSystemSaveCmd saveCmd);

    void executeUpdate(AssessRuleSystemUpdateCmd updateCmd);

    void executeDelete(AssessRuleSystemAssoc[] modelAssocs);
    
    /**
     * Unlike executeUpdate, this takes the raw id and a string value instead of a command object.
     */
    int updateAssessRule(String id, String datas);
    
    int updateMaxValue(String id, String maxValue);
}
