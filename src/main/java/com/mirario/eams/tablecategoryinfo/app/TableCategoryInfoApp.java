/*
 * Application operations for linking table categories to datawarehouse tables. Each
 * get...PageDatum method returns a map of named values for one page, and the execute methods save,
 * update or delete link records. The remaining methods list tables that can still be linked, save
 * a batch of links, and export table structures as a spreadsheet.
 */
package com.mirario.eams.tablecategoryinfo.app;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;
import com.mirario.eams.tablecategoryinfo.app.command.TableCategoryInfoSaveCmd;
import com.mirario.eams.tablecategoryinfo.app.command.TableCategoryInfoUpdateCmd;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfoAssoc;
import com.mirario.eams.tablecategoryinfo.domain.repo.TableCategoryInfoQueryCmd;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface TableCategoryInfoApp {

	Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);
	Map<String, Object> getSearchPageDatum(TableCategoryInfoQueryCmd queryCmd);

	Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);
	Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, TableCategoryInfoAssoc modelAssoc);
	Map<String, Object> getInfoPageDatum(TableCategoryInfoAssoc modelAssoc);

	void executeSave(TableCategoryInfoSaveCmd saveCmd);
	void executeUpdate(TableCategoryInfoUpdateCmd updateCmd);
	void executeDelete(TableCategoryInfoAssoc[] modelAssocs);
	Map<String, Object> selectBaseDatawarehouse(int pageNo, int pageSize, String businessTableName, String physicsTableName, TableCategoryAssoc tableCategoryAssoc);

    /**
     * ids is a comma-separated list of datawarehouse ids to link to the category given by
     * categoryId.
     */
    void saveData(Long categoryId, String ids);

	void exportExcelFramework(TableCategoryInfoAssoc[] modelAssocs, HttpServletResponse response, HttpServletRequest request);
}
