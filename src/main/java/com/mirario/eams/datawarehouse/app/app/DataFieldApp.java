/*
 * Declares the service behind the data-field screens of a data warehouse table: building the
 * string-keyed view maps for index, search, new, edit and info pages, saving, updating and
 * deleting fields, checking an update before submit, and lookups such as base-code tables and the
 * next order number.
 */
package com.mirario.eams.datawarehouse.app.app;

import com.mirario.eams.datawarehouse.app.app.command.DataFieldSaveCmd;
import com.mirario.eams.datawarehouse.app.app.command.DataFieldUpdateCmd;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldQueryCmd;
import com.mirario.eams.infras.validation.Errors;

import java.util.Map;

public interface DataFieldApp {

    Map<String, Object> getIndexPageDatum(Long tableId);

    Map<String, Object> getSearchPageDatum(DataFieldQueryCmd queryCmd);

    Map<String, Object> getNewPageDatum(DatawarehouseAssoc datawarehouseAssoc);

    Map<String, Object> getEditPageDatum(DataFieldAssoc modelAssoc);

    Map<String, Object> getInfoPageDatum(DataFieldAssoc modelAssoc);

    void executeSave(DataFieldSaveCmd saveCmd);

    void executeUpdate(DataFieldUpdateCmd updateCmd);

    void executeDelete(DataFieldAssoc[] modelAssocs);

    Map<String, Object> beforeSubmit(DataFieldUpdateCmd dataFieldUpdateCmd, Errors errors);

    Map<String, Object> getDataFieldByDatawarehouse(DatawarehouseAssoc datawarehouseAssoc);

    Map<String, Object> getBaseCode();

    Map<String, Object> getNewDatum();

    /**
     * Returns under orderNo the next order number for a new field of the given table, one above
     * the highest in use or 1 for an empty table.
     */
    Map<String, Object> getOrder(DatawarehouseAssoc datawarehouseAssoc);
}
