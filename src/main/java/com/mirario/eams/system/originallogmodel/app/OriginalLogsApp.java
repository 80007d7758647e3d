/*
 * Declares the operations behind the original-log pages. These build the data maps for the index,
 * search, new, edit and info pages, list operator names, and save, update or delete log records.
 * The page methods return key-value maps, and the write methods take a save command, an update
 * command or an array of associations.
 */
package com.mirario.eams.system.originallogmodel.app;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.originallogmodel.app.command.OriginalLogsSaveCmd;
import com.mirario.eams.system.originallogmodel.app.command.OriginalLogsUpdateCmd;
import com.mirario.eams.system.originallogmodel.domain.model.OriginalLogsAssoc;
import com.mirario.eams.system.originallogmodel.domain.repo.OriginalLogsQueryCmd;

import java.util.Map;

public interface OriginalLogsApp {

    Map<String, Object> getIndexPageDatum(BizTypeAssoc assoc);

    Map<String, Object> getSearchPageDatum(OriginalLogsQueryCmd modelQueryCmd);

    Map<String, Object> getOperatePersonList();

    Map<String, Object> getNewPageDatum(BizTypeAssoc assoc);

    Map<String, Object> getEditPageDatum(BizTypeAssoc assoc,OriginalLogsAssoc modelAssoc);

    Map<String, Object> getInfoPageDatum(OriginalLogsAssoc modelAssoc);

    void executeSave(OriginalLogsSaveCmd saveCmd);

    void executeUpdate(OriginalLogsUpdateCmd updateCmd);

    void executeDelete(OriginalLogsAssoc[] array);

}
