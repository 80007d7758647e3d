/*
 * Application-service contract for teaching core data. The page methods return name-to-value maps
 * for the index, new, edit and info pages, and the execute methods save, update or delete records.
 */
package com.mirario.eams.coredata.app;

import com.mirario.eams.coredata.app.command.TeachingCoreDataSaveCmd;
import com.mirario.eams.coredata.app.command.TeachingCoreDataUpdateCmd;
import com.mirario.eams.coredata.domain.model.TeachingCoreDataAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Map;

public interface TeachingCoreDataApp {

    Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);

    /**
     * Needs both the business type, for shared form data, and the assoc of the record being
     * edited.
     */
    Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, TeachingCoreDataAssoc modelAssoc);

    Map<String, Object> getInfoPageDatum(TeachingCoreDataAssoc modelAssoc);

    void executeSave(TeachingCoreDataSaveCmd saveCmd);

    void executeUpdate(TeachingCoreDataUpdateCmd updateCmd);

    /**
     * Takes an array so that several records can be deleted in one call.
     */
    void executeDelete(TeachingCoreDataAssoc[] modelAssocs);

}
