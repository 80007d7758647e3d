/*
 * Declares the application operations behind the data display parent pages. Each page getter
 * returns a map of named values for a view. The execute methods save a new record, update an
 * existing one, or delete several records identified by their association objects.
 */
package com.mirario.eams.datadisplayparent.app;

import com.mirario.eams.datadisplayparent.app.command.DataDisplayParentSaveCmd;
import com.mirario.eams.datadisplayparent.app.command.DataDisplayParentUpdateCmd;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.datadisplayparent.domain.repo.DataDisplayParentQueryCmd;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Map;

public interface DataDisplayParentApp {

  Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);

  Map<String, Object> getSearchPageDatum(DataDisplayParentQueryCmd queryCmd);

  Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);

  Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, DataDisplayParentAssoc modelAssoc);

  Map<String, Object> getInfoPageDatum(DataDisplayParentAssoc modelAssoc);

  void executeSave(DataDisplayParentSaveCmd saveCmd);

  void executeUpdate(DataDisplayParentUpdateCmd updateCmd);

  void executeDelete(DataDisplayParentAssoc[] modelAssocs);

}
