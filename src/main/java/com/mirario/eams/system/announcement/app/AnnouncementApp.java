/*
 * Declares the announcement page operations: each get method returns a map of named values for a
 * page, and the execute methods save, update or delete announcements from commands or
 * associations.
 */
package com.mirario.eams.system.announcement.app;

import com.mirario.eams.system.announcement.app.command.AnnouncementSaveCmd;
import com.mirario.eams.system.announcement.app.command.AnnouncementUpdateCmd;
import com.mirario.eams.system.announcement.domain.model.AnnouncementAssoc;
import com.mirario.eams.system.announcement.domain.repo.AnnouncementQueryCmd;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.Map;

public interface AnnouncementApp {
	
    Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getSearchPageDatum(AnnouncementQueryCmd queryCmd);
    
    Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);

    /**
     * Takes the biz type for the form values and the association of the announcement being edited.
     */
    Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, AnnouncementAssoc modelAssoc);

    Map<String, Object> getInfoPageDatum(AnnouncementAssoc modelAssoc);

    void executeSave(AnnouncementSaveCmd saveCmd);

    void executeUpdate(AnnouncementUpdateCmd updateCmd);

    void executeDelete(AnnouncementAssoc[] modelAssocs);
    
}
