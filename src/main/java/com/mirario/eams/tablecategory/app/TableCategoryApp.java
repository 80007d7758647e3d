/*
 * Declares the application operations for table categories. It builds key-value data maps for the
 * index, search, new and edit pages, and it saves, updates, copies and deletes categories.
 */
package com.mirario.eams.tablecategory.app;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.tablecategory.app.command.TableCategorySaveCmd;
import com.mirario.eams.tablecategory.app.command.TableCategoryUpdateCmd;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;

import java.util.Map;

/**
 * TableCategoryApp，应用接口
 */
public interface TableCategoryApp {

    Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getSearchPageDatum();

    Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, TableCategoryAssoc modelAssoc);

    void executeSave(TableCategorySaveCmd saveCmd);

    void executeUpdate(TableCategoryUpdateCmd updateCmd);

    /**
     * Takes an update command, but the implementation creates a new category from it rather than
     * changing the one with that id.
     */
    void executeCopy(TableCategoryUpdateCmd updateCmd);

    void executeDelete(TableCategoryAssoc modelAssoc);

}
