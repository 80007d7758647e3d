/*
 * Declares the dormitory application service. Each get…PageDatum method returns a map of named
 * values for one page: index, search, new, edit or info. The execute methods save from a save
 * command, update from an update command, or delete a batch given as an assoc array.
 */
package com.mirario.eams.dormitory.app;

import com.mirario.eams.dormitory.app.command.DormitorySaveCmd;
import com.mirario.eams.dormitory.app.command.DormitoryUpdateCmd;
import com.mirario.eams.dormitory.domain.model.DormitoryAssoc;
import com.mirario.eams.dormitory.domain.repo.DormitoryQueryCmd;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Map;

public interface DormitoryApp {

    Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getSearchPageDatum(DormitoryQueryCmd queryCmd);

    Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc,DormitoryAssoc modelAssoc);

    Map<String, Object> getInfoPageDatum(DormitoryAssoc modelAssoc);

    void executeSave(DormitorySaveCmd saveCmd);

    void executeUpdate(DormitoryUpdateCmd updateCmd);

    void executeDelete(DormitoryAssoc[] modelAssoc);
}
