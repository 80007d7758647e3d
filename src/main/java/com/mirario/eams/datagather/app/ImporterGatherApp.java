package com.mirario.eams.datagather.app;

import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.Map;

import javax.servlet.http.HttpSession;

/**
 * Reads an importer's gathered data for one table in a collection task.
 */
public interface ImporterGatherApp {

    /**
     * The first page (10 rows) of the data the account gathers for the table in the task, with the
     * fields it fills: "page" (PageInfo), "dataList", "dataFieldList", "enableEdit".
     */
    Map<String, Object> loadFirstData(boolean enableEdit, CollectionTaskManagerAssoc collectionTaskManagerAssoc,
                                      DatawarehouseAssoc datawarehouseAssoc, DepartmentAssoc departmentAssoc,
                                      Long accountId, HttpSession session);
}
