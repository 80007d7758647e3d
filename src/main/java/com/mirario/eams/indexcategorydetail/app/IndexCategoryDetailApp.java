/*
 * Declares the application operations behind the index category detail pages. It covers the data
 * maps for the index, search, new, edit and info views, and saving, updating and deleting details.
 * It also covers a paged pick list of indexes and a bulk update of detail parameters.
 */
package com.mirario.eams.indexcategorydetail.app;

import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategorydetail.app.command.IndexCategoryDetailSaveCmd;
import com.mirario.eams.indexcategorydetail.app.command.IndexCategoryDetailUpdateCmd;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetailAssoc;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailQueryCmd;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Map;

public interface IndexCategoryDetailApp {

    Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getSearchPageDatum(IndexCategoryDetailQueryCmd queryCmd);

    Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, IndexCategoryDetailAssoc modelAssoc);

    Map<String, Object> getInfoPageDatum(IndexCategoryDetailAssoc modelAssoc);

    void executeSave(IndexCategoryDetailSaveCmd saveCmd);

    void executeUpdate(IndexCategoryDetailUpdateCmd updateCmd);

    void executeDelete(IndexCategoryDetailAssoc[] modelAssocs);

    /**
     * Returns one page of indexes for selection. The filter arguments narrow the list, and the
     * implementation reads pageNo as counting from 1.
     */
    Map<String,Object> selectAllIndexs(int pageNo, int pageSize, IndexSystemTypeAssoc indexSystemTypeAssoc,
                                       IndexSystemAssoc indexSystemAssoc, String indexName,
                                       IndexCategoryAssoc tableCategoryAssoc);

    /**
     * Overload of executeUpdate that takes detail ids plus one packed string of id-to-params pairs
     * instead of a command.
     */
    void executeUpdate(Long[] ids,String paramsStrs);
}
