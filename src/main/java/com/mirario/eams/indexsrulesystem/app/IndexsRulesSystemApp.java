/*
 * Application service contract for index rules systems. It returns page data maps for the index,
 * search, new, edit and info pages, runs the save, update and delete commands, and looks up index
 * categories by the settingOver flag.
 */
package com.mirario.eams.indexsrulesystem.app;

import com.mirario.eams.indexsrulesystem.app.command.IndexsRulesSystemSaveCmd;
import com.mirario.eams.indexsrulesystem.app.command.IndexsRulesSystemUpdateCmd;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.indexsrulesystem.domain.repo.IndexsRulesSystemQueryCmd;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Map;

/**
 * 指标规则体系 App: page data for the rules systems of the index categories, and their changes.
 */
public interface IndexsRulesSystemApp {

    Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getSearchPageDatum(IndexsRulesSystemQueryCmd queryCmd);

    Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);

    /**
     * The edit page needs both the business type and the rules system being edited.
     */
    Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, IndexsRulesSystemAssoc modelAssoc);

    Map<String, Object> getInfoPageDatum(IndexsRulesSystemAssoc modelAssoc);

    void executeSave(IndexsRulesSystemSaveCmd saveCmd);

    void executeUpdate(IndexsRulesSystemUpdateCmd updateCmd);

    /**
     * Takes an array so that several rules systems can be deleted in one call.
     */
    void executeDelete(IndexsRulesSystemAssoc[] modelAssocs);

    Map<String, Object> getIndexCategoryByStatus(Boolean settingOver);
}
