/*
 * Application-layer contract for the index category screens. Its methods return maps of page data
 * for the list, search, new, edit and info pages, and run save, update, delete and copy commands.
 * Callers pass business-type or category associations, query commands, or save and update
 * commands.
 */
package com.mirario.eams.indexcategory.app;

import com.mirario.eams.indexcategory.app.command.IndexCategorySaveCmd;
import com.mirario.eams.indexcategory.app.command.IndexCategoryUpdateCmd;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryQueryCmd;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Map;

/**
 * 应用服务，索引类别表接口
 */
public interface IndexCategoryApp {

         Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getSearchPageDatum(IndexCategoryQueryCmd modelQueryCmd);

    Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc,IndexCategoryAssoc modelAssoc);

        Map<String, Object> getInfoPageDatum(IndexCategoryAssoc modelAssoc);

    void executeSave(IndexCategorySaveCmd indexCategorySaveCmd);

    void executeUpdate(IndexCategoryUpdateCmd indexCategoryUpdateCmd);

    void executeDelete(IndexCategoryAssoc modelAssocs);

    void executeCopy(IndexCategoryUpdateCmd indexCategoryUpdateCmd);
}
