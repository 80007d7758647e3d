/*
 * Declares the application operations behind the data record pages. Each get...PageDatum method
 * returns a map of entries for one page: index, search, new, edit or info. The execute methods
 * save one record from a save command, update one from an update command, and delete a batch
 * identified by assoc references.
 */
package com.mirario.eams.basicinformationdata.app;

import com.mirario.eams.basicinformationdata.app.command.BasicInformationDataSaveCmd;
import com.mirario.eams.basicinformationdata.app.command.BasicInformationDataUpdateCmd;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationDataAssoc;
import com.mirario.eams.basicinformationdata.domain.repo.BasicInformationDataQueryCmd;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Map;

public interface BasicInformationDataApp {
    
    Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);
    
    Map<String, Object> getSearchPageDatum(BasicInformationDataQueryCmd queryCmd);
    
    Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);
    
    Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, BasicInformationDataAssoc modelAssoc);
    
    Map<String, Object> getInfoPageDatum(BasicInformationDataAssoc modelAssoc);
    
    void executeSave(BasicInformationDataSaveCmd saveCmd);
    
    void executeUpdate(BasicInformationDataUpdateCmd updateCmd);
    
    void executeDelete(BasicInformationDataAssoc[] modelAssocs);
}
