/*
 * Application interface for table mold pages: five methods return keyed data maps for the index,
 * search, new, edit and info pages, and three run save, update and delete.
 */
package com.mirario.eams.system.tablemodel.app;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.tablemodel.app.command.TableMoldSaveCmd;
import com.mirario.eams.system.tablemodel.app.command.TableMoldUpdateCmd;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldQueryCmd;

import java.util.Map;

/**
 * 表单模型应用接口
 *
 */
public interface TableMoldApp {

    Map<String, Object> getIndexPageDatum();

    Map<String, Object> getSearchPageDatum(TableMoldQueryCmd queryCmd);

    Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, TableMoldAssoc formAssoc);

    Map<String, Object> getInfoPageDatum(TableMoldAssoc formAssoc);

    void executeSave(TableMoldSaveCmd saveCmd);

    void executeUpdate(TableMoldUpdateCmd updateCmd);

    /**
     * Takes an array, so several table molds go in one call.
     */
    void executeDelete(TableMoldAssoc[] formAssocs);

}
