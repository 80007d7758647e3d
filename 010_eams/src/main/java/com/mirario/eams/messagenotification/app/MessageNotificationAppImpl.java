package com.mirario.eams.messagenotification.app;

import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.messagenotification.domain.model.MessageNotificationAssoc;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * Nothing in this program sends in-site messages (mail goes out by SMTP), so every account's
 * message list is empty and no message can be looked up.
 */
@Component
public class MessageNotificationAppImpl implements MessageNotificationApp {

    @Override
    public Map<String, Object> getMessageByAccountId(Long accountId, Integer currentPage) {
        Map<String, Object> datum = new HashMap<>();
        PaginationDatumExtractor.populatePageInfo(Collections.emptyList(), datum);
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(MessageNotificationAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.put("model", null);
        return datum;
    }

}
