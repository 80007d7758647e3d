/*
 * Builds the data maps for the in-site message pages: one method wraps a page of an account's
 * messages together with its paging info, and the other puts a single message under the key
 * "model". Both read through the injected repository, and each call returns a new HashMap.
 */
package com.mirario.eams.messagenotification.app;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.query.QueryPage;
import com.mirario.eams.messagenotification.domain.model.MessageNotificationAssoc;
import com.mirario.eams.messagenotification.domain.repo.MessageNotificationQueryCmd;
import com.mirario.eams.messagenotification.domain.repo.MessageNotificationRepository;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * The account's in-site messages, 10 a page, the newest first.
 */
@Component
public class MessageNotificationAppImpl implements MessageNotificationApp {

    @Autowired
    protected MessageNotificationRepository messageNotificationRepository;

    @Override
    public Map<String, Object> getMessageByAccountId(Long accountId, Integer currentPage) {
        MessageNotificationQueryCmd queryCmd = new MessageNotificationQueryCmd();
        // Only the id is needed to filter by account, so a bare AccountAssoc is built rather than
        // loading the account.
        queryCmd.setAccountAssoc(new AccountAssoc(accountId));
        // currentPage is passed through as given, and the page size is fixed here at 10, so
        // changing it changes the paging of every caller.
        queryCmd.setQueryPage__(new QueryPage(currentPage, 10));
        Map<String, Object> datum = new HashMap<>();
        // The extractor copies the query result into datum, so the keys of the returned map are
        // the ones PaginationDatumExtractor chooses.
        PaginationDatumExtractor.populatePageInfo(messageNotificationRepository.advanceQuery(queryCmd), datum);
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(MessageNotificationAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // Whatever getByAssoc returns is stored under "model" as is; a HashMap also accepts null
        // here.
        datum.put("model", messageNotificationRepository.getByAssoc(modelAssoc));
        return datum;
    }

}
