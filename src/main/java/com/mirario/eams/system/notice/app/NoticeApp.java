/*
 * Declares the notice application service. It offers page data builders that return maps for the
 * index, search, new, edit and info pages, and commands that save, update and delete notices. The
 * index, new and edit page methods take a BizTypeAssoc, and the edit and info pages take a
 * NoticeAssoc naming the notice.
 */
package com.mirario.eams.system.notice.app;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.notice.app.command.NoticeSaveCmd;
import com.mirario.eams.system.notice.app.command.NoticeUpdateCmd;
import com.mirario.eams.system.notice.domain.model.NoticeAssoc;
import com.mirario.eams.system.notice.domain.repo.NoticeQueryCmd;

import java.util.Map;

public interface NoticeApp {

    Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getSearchPageDatum(NoticeQueryCmd queryCmd);

    Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, NoticeAssoc modelAssoc);

    Map<String, Object> getInfoPageDatum(NoticeAssoc modelAssoc);

    void executeSave(NoticeSaveCmd saveCmd);

    void executeUpdate(NoticeUpdateCmd updateCmd);

    void executeDelete(NoticeAssoc[] modelAssocs);


}

// vim: sw=4:ts=4:et:nu:nospell:fdm=marker
