/*
 * Entry points of the system-mail application service. They give page data for the index, search,
 * detail and test-send views, and they delete, resend or test-send mails.
 */
package com.mirario.eams.systemmail.app;

import com.mirario.eams.systemmail.app.command.SystemMailSendCmd;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;
import com.mirario.eams.systemmail.domain.repo.SystemMailQueryCmd;

import java.util.Map;

public interface SystemMailApp {

    Map<String, Object> getIndexPageDatum();

    Map<String, Object> getSearchPageDatum(SystemMailQueryCmd queryCmd);

    Map<String, Object> getInfoPageDatum(SystemMailAssoc modelAssoc);

    void executeDelete(SystemMailAssoc[] modelAssocs);

    void resend(SystemMailAssoc[] systemMailAssocs);

    Map<String, Object> getTestSendPageDatum();

    void testSend(SystemMailSendCmd sendCmd);
}
